/*
 * Callback for reporting which item view was clicked and its position.
 */
package com.caldabex.tehrik_insaf_pti.photo_editor.interfaces;

import android.view.View;

public interface RecyclerOnItemClickListener {
    void onItemClick(View view, int position);
}
