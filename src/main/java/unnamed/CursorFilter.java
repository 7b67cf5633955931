/*
 * Adapts android.widget.Filter to cursor-backed queries by delegating to a callback.
 * performFiltering, which the Filter runs off the UI thread, asks the callback for a Cursor
 * matching the constraint and wraps it with its row count. publishResults then hands a new Cursor
 * back to the callback for display.
 */
package unnamed;

import android.database.Cursor;
import android.widget.Filter;

class CursorFilter extends Filter {
    CursorFilterCallback callback;

    interface CursorFilterCallback {
        void publishCursor(Cursor cursor);

        CharSequence convertCursorToString(Cursor cursor);

        Cursor queryCursor(CharSequence constraint);

        Cursor getCurrentCursor();
    }

    CursorFilter(CursorFilterCallback callback2) {
        this.callback = callback2;
    }

    @Override // android.widget.Filter
    public CharSequence convertResultToString(Object resultValue) {
        // Result values are Cursors, so the callback supplies their display text.
        return this.callback.convertCursorToString((Cursor) resultValue);
    }

    @Override // android.widget.Filter
    protected Filter.FilterResults performFiltering(CharSequence constraint) {
        Cursor cursor = this.callback.queryCursor(constraint);
        Filter.FilterResults results = new Filter.FilterResults();
        if (cursor != null) {
            results.count = cursor.getCount();
            results.values = cursor;
        } else {
            results.count = 0;
            results.values = null;
        }
        return results;
    }

    @Override // android.widget.Filter
    protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
        Cursor oldCursor = this.callback.getCurrentCursor();
        // A null result keeps the current cursor, and the same instance is not published again.
        if (results.values != null && results.values != oldCursor) {
            this.callback.publishCursor((Cursor) results.values);
        }
    }
}
