/*
 * Draws a filled round bullet in the leading margin of the text it spans, reserving the diameter
 * plus a gap as indent and drawing the circle only on the span's first line.
 */
package app.common;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

class BulletSpan implements LeadingMarginSpan {
    private final int color;
    private final int radius;
    private final int gap;

    private Path circlePath;

    BulletSpan(int color, int radius, int gap){
        this.color = color;
        this.radius = radius;
        this.gap = gap;
    }

    @Override
    public int getLeadingMargin(boolean first){
        // For example, radius 4 and gap 8 give a margin of 16 on every line.
        return radius*2+gap;
    }

    @Override
    public void drawLeadingMargin(Canvas c,Paint p,int x,int dir,int top,
                                     int baseline,int bottom,CharSequence text,int start,
                                     int end,boolean first,Layout layout){
        // start is where the line being drawn begins, so only the line where this span starts gets
        // a bullet.
        if(((Spanned)text).getSpanStart(this)==start){
            Paint.Style style=p.getStyle();
            // The paint is shared with text drawing, so its color and style are restored after the
            // circle.
            int oldColor=p.getColor();

            p.setColor(color);
            p.setStyle(Paint.Style.FILL);

            if(c.isHardwareAccelerated()){
                // On hardware-accelerated canvases the circle path is built once around the
                // origin, cached, and moved into place by translate.
                if(circlePath==null){
                    circlePath=new Path();
                    circlePath.addCircle(0,0,radius, Path.Direction.CW);
                }
                c.save();
                c.translate(x+dir*radius,(top+bottom)/2f);
                c.drawPath(circlePath,p);
                c.restore();
            }else c.drawCircle(x+dir*radius,(top+bottom)/2f,radius,p);

            p.setColor(oldColor);
            p.setStyle(style);
        }
    }
}
