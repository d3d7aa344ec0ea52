/*
 * Draws a grid over the camera preview, reading preference_grid from the default shared
 * preferences on every draw, so `refresh` (a plain invalidate) is all it takes to show a changed
 * setting. The view keeps no grid state of its own, only the white 2 px paint. Any stored value
 * that is neither the crosshair nor a COLUMNSxROWS value falls through both branches and draws
 * nothing.
 */
package app.camera.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Drawn over the preview: the grid stored under preference_grid, e.g. preference_grid_3x3
 * (columns x rows) or preference_grid_crosshair; preference_grid_none (the default) draws nothing.
 */
public class GridOverlay extends View {
    public final Paint paint = new Paint();

    public GridOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2);
    }

    public void refresh() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String grid = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("preference_grid", "preference_grid_none");
        int width = getWidth();
        int height = getHeight();
        if (grid.equals("preference_grid_crosshair")) {
            // Both crosshair lines cover only the middle third of the view: on a 900 px high view
            // the vertical one runs from y 300 to 600.
            canvas.drawLine(width / 2f, height / 3f, width / 2f, height * 2 / 3f, paint);
            canvas.drawLine(width / 3f, height / 2f, width * 2 / 3f, height / 2f, paint);
        } else if (grid.matches("preference_grid_\\d+x\\d+")) {
            // For preference_grid_3x3 the suffix "3x3" splits into columns 3 and rows 3. The loops
            // start at 1, so only inner lines are drawn: at width/3 and 2·width/3. A 1x1 grid
            // draws nothing.
            String[] size = grid.substring("preference_grid_".length()).split("x");
            int columns = Integer.parseInt(size[0]);
            int rows = Integer.parseInt(size[1]);
            for (int i = 1; i < columns; i++) {
                // The float divisor keeps line positions exact when the width is not a multiple of
                // the column count.
                canvas.drawLine(width * i / (float) columns, 0, width * i / (float) columns, height, paint);
            }
            for (int i = 1; i < rows; i++) {
                canvas.drawLine(0, height * i / (float) rows, width, height * i / (float) rows, paint);
            }
        }
    }
}
