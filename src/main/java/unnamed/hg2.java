package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.List;

public class hg2 extends gg2 {

    public hg2(dc2 viewPortHandler, fg2 axis, j42 transformer) {
        super(viewPortHandler, axis, transformer);
        this.h.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    public void c(float min, float max) {
        if (this.a_4.c() > 10.0f && !this.a_4.s()) {
            tb1 leftPixel = this.d.e(this.a_4.d(), this.a_4.f());
            tb1 rightPixel = this.d.e(this.a_4.e(), this.a_4.f());
            if (!this.i.U()) {
                min = (float) leftPixel.a;
                max = (float) rightPixel.a;
            } else {
                min = (float) rightPixel.a;
                max = (float) leftPixel.a;
            }
        }
        d(min, max);
    }

    // labels are drawn horizontally at the given x positions
    @Override
    protected void e(Canvas canvas, float y, float[] positions, float offset) {
        this.f.setTypeface(this.i.c());
        this.f.setTextSize(this.i.b());
        this.f.setColor(this.i.a());
        int i = 0;
        while (true) {
            fg2 axis = this.i;
            if (i >= axis.t) {
                return;
            }
            String label = axis.J(i);
            if (!this.i.T() && i >= this.i.t - 1) {
                return;
            }
            canvas.drawText(label, positions[i * 2], y - offset, this.f);
            i++;
        }
    }

    @Override
    public void f(Canvas canvas) {
        if (this.i.f() && this.i.v()) {
            int count = this.i.t * 2;
            float[] positions = new float[count];
            for (int j = 0; j < count; j += 2) {
                positions[j] = this.i.s[j / 2];
            }
            this.d.h(positions);
            this.f.setTypeface(this.i.c());
            this.f.setTextSize(this.i.b());
            this.f.setColor(this.i.a());
            this.f.setTextAlign(Paint.Align.CENTER);
            float labelHeight = w82.a(this.f, "A") + this.i.e();
            fg2.a dependency = this.i.G();
            fg2.b labelPosition = this.i.L();
            float offset;
            float y;
            if (dependency == fg2.a.LEFT) {
                if (labelPosition == fg2.b.OUTSIDE_CHART) {
                    offset = w82.d(3.0f);
                    y = this.a_4.f();
                } else {
                    offset = labelHeight * -1.0f;
                    y = this.a_4.f();
                }
            } else if (labelPosition == fg2.b.OUTSIDE_CHART) {
                offset = labelHeight * -1.0f;
                y = this.a_4.b();
            } else {
                offset = w82.d(4.0f);
                y = this.a_4.b();
            }
            e(canvas, y, positions, offset);
        }
    }

    @Override
    public void g(Canvas canvas) {
        if (this.i.f() && this.i.t()) {
            this.g.setColor(this.i.m());
            this.g.setStrokeWidth(this.i.n());
            if (this.i.G() == fg2.a.LEFT) {
                canvas.drawLine(this.a_4.d(), this.a_4.f(), this.a_4.e(), this.a_4.f(), this.g);
            } else {
                canvas.drawLine(this.a_4.d(), this.a_4.b(), this.a_4.e(), this.a_4.b(), this.g);
            }
        }
    }

    @Override
    public void h(Canvas canvas) {
        if (this.i.u() && this.i.f()) {
            float[] position = new float[2];
            this.e.setColor(this.i.o());
            this.e.setStrokeWidth(this.i.q());
            int i = 0;
            while (true) {
                fg2 axis = this.i;
                if (i >= axis.t) {
                    return;
                }
                position[0] = axis.s[i];
                this.d.h(position);
                canvas.drawLine(position[0], this.a_4.f(), position[0], this.a_4.b(), this.e);
                i++;
            }
        }
    }

    @Override
    public void i(Canvas canvas) {
        List<wr0> limitLines = this.i.r();
        if (limitLines != null && limitLines.size() > 0) {
            float[] points = new float[4];
            Path path = new Path();
            for (int i = 0; i < limitLines.size(); i++) {
                wr0 limitLine = limitLines.get(i);
                points[0] = limitLine.f();
                points[2] = limitLine.f();
                this.d.h(points);
                points[1] = this.a_4.f();
                points[3] = this.a_4.b();
                path.moveTo(points[0], points[1]);
                path.lineTo(points[2], points[3]);
                this.h.setStyle(Paint.Style.STROKE);
                this.h.setColor(limitLine.g());
                this.h.setPathEffect(limitLine.b());
                this.h.setStrokeWidth(limitLine.h());
                canvas.drawPath(path, this.h);
                path.reset();
                String label = limitLine.d();
                if (label != null && !label.equals("")) {
                    float lineWidth = limitLine.h();
                    float padding = w82.d(4.0f);
                    this.h.setStyle(limitLine.l());
                    this.h.setPathEffect(null);
                    this.h.setColor(limitLine.j());
                    this.h.setStrokeWidth(0.5f);
                    this.h.setTextSize(limitLine.k());
                    float textOffset = w82.a(this.h, label) + padding / 2.0f;
                    if (limitLine.e() == wr0.a.POS_RIGHT) {
                        canvas.drawText(label, points[0] + lineWidth, this.a_4.b() - padding, this.h);
                    } else {
                        canvas.drawText(label, points[0] + lineWidth, this.a_4.f() + textOffset, this.h);
                    }
                }
            }
        }
    }
}
