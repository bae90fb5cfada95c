/*
 * Image view that clips whatever it shows to the hexagon SVG in the raw resources, built on
 * ShaderImageView; each constructor only forwards to the superclass.
 */
package com.wellarex.tftcompanion.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.wellarex.tftcompanion.R;
import com.github.siyamed.shapeimageview.ShaderImageView;
import com.github.siyamed.shapeimageview.shader.ShaderHelper;
import com.github.siyamed.shapeimageview.shader.SvgShader;

public class HexagonImageView extends ShaderImageView {

    public HexagonImageView(Context context) {
        super(context);
    }

    public HexagonImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HexagonImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The base view takes its clipping shader from this method, so changing the raw resource here
     * changes the shape every instance draws.
     */
    @Override
    public ShaderHelper createImageViewHelper() {
        return new SvgShader(R.raw.hexagon);
    }
}
