/*
 * Makes CPRecyclerViewHeader available under this package, adding nothing; construction passes
 * straight to its inflation constructor.
 */
package com.cylalor.thirtydaylib.views;

import android.content.Context;
import android.util.AttributeSet;

import com.obrobex.customplan.view.CPRecyclerViewHeader;

public class RecyclerViewHeader extends CPRecyclerViewHeader {

    public RecyclerViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
