/*
 * Holds the thirty drawable ids the sticker picker shows. A tile's index in the grid is its index
 * in IMAGES, and the test relies on this when it matches tile n against IMAGES[n].
 */
package com.caldabex.tehrik_insaf_pti.photo_editor.constant;

import com.caldabex.tehrik_insaf_pti.photo_editor.R;

public class Constant {
    /**
     * The stickers of the picker grid, in the order of their tiles.
     */
    public static final int[] IMAGES = {
            R.drawable.img0, R.drawable.img1, R.drawable.img2, R.drawable.img3, R.drawable.img4,
            R.drawable.img5, R.drawable.img6, R.drawable.img7, R.drawable.img8, R.drawable.img9,
            R.drawable.img10, R.drawable.img11, R.drawable.img12, R.drawable.img13, R.drawable.img14,
            R.drawable.img15, R.drawable.img16, R.drawable.img17, R.drawable.img18, R.drawable.img19,
            R.drawable.img20, R.drawable.img21, R.drawable.img22, R.drawable.img23, R.drawable.img24,
            R.drawable.img25, R.drawable.img26, R.drawable.img27, R.drawable.img28, R.drawable.img29
    };
}
