/*
 * Fluent wrapper around one anti-aliased Paint. Each setter changes that Paint and returns the
 * builder, so calls can chain. getPaint returns the same object, so setter calls made after it
 * still change a Paint already handed out.
 */
package com.tallevel.calendarwidget.util;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Shader;

public class PaintBuilder {
    Paint p;

    public PaintBuilder() {
        p = new Paint();
        p.setAntiAlias(true);
    }

    public Paint getPaint() {
        return p;
    }

    public PaintBuilder setTextSize(float textSize) {
        p.setTextSize(textSize);
        return this;
    }

    public PaintBuilder setShadow(float radius, float dx, float dy, int shadowColor) {
        p.setShadowLayer(radius, dx, dy, shadowColor);
        return this;
    }

    public PaintBuilder setColor(int color) {
        p.setColor(color);
        return this;
    }

    public PaintBuilder setColorFilter(ColorFilter cf) {
        p.setColorFilter(cf);
        return this;
    }

    public PaintBuilder setTextAlign(Paint.Align align) {
        p.setTextAlign(align);
        return this;
    }

    public PaintBuilder setShader(Shader shader) {
        p.setShader(shader);
        return this;
    }
    public PaintBuilder setAlpha(int alpha){
    	p.setAlpha(alpha);
    	return this;
    }
    
    public PaintBuilder setAlphaFromColor(int color){
    	// The unsigned shift takes the top byte as alpha within 0..255. E.g. 0x80FF0000 gives 0x80
    	// = 128, where a signed shift would give -128.
    	return setAlpha(color >>> 24);
    }
}
