package com.lantelor.lovespouse.common.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.widget.SuitLine;
import app.widget.SuitLinesAlphaUpdateListener;
import app.widget.SuitLinesEndListener;
import app.widget.SuitLinesRangeUpdateListener;

/**
 * Line chart of one or more series of {@link SuitLine} values. Each value rises from the base line when its own
 * animation runs; a tap highlights the nearest value of the first series, which then fades out.
 */
public class SuitLines extends View {

    /** Series and the colours of each, keyed by series index. */
    public static class ChartData {
        public final HashMap<Integer, List<SuitLine>> dataMap = new HashMap<>();
        public final HashMap<Integer, int[]> colors = new HashMap<>();

        public void add(List<SuitLine> line, int... lineColors) {
            int index = dataMap.size();
            dataMap.put(index, line);
            colors.put(index, lineColors);
        }
    }

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final OvershootInterpolator interpolator = new OvershootInterpolator(2f);
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public SuitLine highlight;
    public boolean customStroke;
    public boolean styleChanged;
    public int refreshCount;

    private final List<List<SuitLine>> lines = new ArrayList<>();
    private final List<Paint> paints = new ArrayList<>();
    private int[] lineColors = {0xFFFF7036};
    private final Path path = new Path();

    public SuitLines(Context context) {
        this(context, null);
    }

    public SuitLines(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        highlightPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setAlpha(100);
    }

    public void setLineColor(int color) {
        setLineColors(color);
    }

    public void setColor(int color) {
        setLineColors(color);
    }

    public void m(int color) {
        setLineColors(color);
    }

    public void setColors(int... colors) {
        setLineColors(colors);
    }

    public void setLineColors(int... colors) {
        lineColors = colors;
        styleChanged = true;
        invalidate();
    }

    public Shader buildShader(int[] colors) {
        if (colors == null || colors.length < 2 || getHeight() == 0) {
            return null;
        }
        return new LinearGradient(0, 0, 0, getHeight(), colors, null, Shader.TileMode.CLAMP);
    }

    public void setData(List<SuitLine> line) {
        ChartData data = new ChartData();
        data.add(line, lineColors);
        ArrayList<Paint> linePaints = new ArrayList<>();
        Paint paint = new Paint(linePaint);
        paint.setColor(lineColors[0]);
        paint.setShader(buildShader(lineColors));
        linePaints.add(paint);
        applyData(data.dataMap, true, linePaints);
    }

    public void feed(List<SuitLine> line) {
        setData(line);
    }

    public void setPoints(List<SuitLine> line) {
        setData(line);
    }

    public void h(List<SuitLine> line) {
        setData(line);
    }

    /** Shows the given series, each drawn with the paint of the same index; animate makes the values rise in turn. */
    public void applyData(Map<Integer, List<SuitLine>> dataMap, boolean animate, List<Paint> linePaints) {
        lines.clear();
        paints.clear();
        for (int i = 0; i < dataMap.size(); i++) {
            List<SuitLine> line = dataMap.get(i);
            lines.add(line == null ? new ArrayList<>() : line);
            paints.add(i < linePaints.size() ? linePaints.get(i) : linePaint);
        }
        refresh(getWidth(), getHeight());
        for (List<SuitLine> line : lines) {
            if (line.isEmpty()) {
                continue;
            }
            if (!animate) {
                for (SuitLine item : line) {
                    item.progress = 1f;
                }
                continue;
            }
            for (SuitLine item : line) {
                item.progress = 0f;
            }
            ValueAnimator animator = ValueAnimator.ofInt(0, line.size() - 1);
            animator.setDuration(300);
            animator.addUpdateListener(new SuitLinesRangeUpdateListener(this, 0, line));
            animator.addListener(new SuitLinesEndListener(this, 0, line.size() - 1, line));
            animator.start();
        }
        invalidate();
    }

    /** Places every value of every series inside a width x height area. */
    public void refresh(int width, int height) {
        float max = 0;
        for (List<SuitLine> line : lines) {
            for (SuitLine item : line) {
                max = Math.max(max, item.weight);
            }
        }
        float pad = linePaint.getStrokeWidth();
        for (List<SuitLine> line : lines) {
            int count = line.size();
            for (int i = 0; i < count; i++) {
                SuitLine item = line.get(i);
                float x = count == 1 ? width / 2f : pad + (width - 2 * pad) * i / (count - 1);
                float y = max <= 0 ? height - pad : height - pad - (height - 2 * pad) * item.weight / max;
                item.point = new PointF(x, y);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        refresh(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float base = getHeight() - linePaint.getStrokeWidth();
        boolean running = false;
        for (int l = 0; l < lines.size(); l++) {
            List<SuitLine> line = lines.get(l);
            path.reset();
            for (int i = 0; i < line.size(); i++) {
                SuitLine item = line.get(i);
                if (item.point == null) {
                    continue;
                }
                running |= item.animator.isRunning();
                float y = base - (base - item.point.y) * item.progress;
                if (i == 0) {
                    path.moveTo(item.point.x, y);
                } else {
                    path.lineTo(item.point.x, y);
                }
            }
            canvas.drawPath(path, paints.get(l));
        }
        if (highlight != null && highlight.point != null) {
            canvas.drawCircle(highlight.point.x, highlight.point.y, linePaint.getStrokeWidth() * 3, highlightPaint);
        }
        if (running) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP || lines.isEmpty()) {
            return true;
        }
        SuitLine nearest = null;
        for (SuitLine item : lines.get(0)) {
            if (item.point != null && (nearest == null
                    || Math.abs(item.point.x - event.getX()) < Math.abs(nearest.point.x - event.getX()))) {
                nearest = item;
            }
        }
        if (nearest != null) {
            highlight = nearest;
            highlightPaint.setColor(lineColors[0]);
            ValueAnimator fade = ValueAnimator.ofInt(255, 0);
            fade.setDuration(1000);
            fade.addUpdateListener(new SuitLinesAlphaUpdateListener(this));
            fade.start();
        }
        return true;
    }
}
