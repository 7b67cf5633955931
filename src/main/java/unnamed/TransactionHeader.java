package unnamed;

import co.soldario.R;

/**
 * Section header of the transaction history: a title and a note. Its min value is the header
 * view type (1) and its max value the layout the sticky copy of the header is drawn from.
 */
public class TransactionHeader implements RangeBounds {

    private final String title;
    private final String note;

    public TransactionHeader(String title, String note) {
        this.title = title;
        this.note = note;
    }

    public String getTitle() {
        return title;
    }

    public String getNote() {
        return note;
    }

    @Override
    public int getMinValue() {
        return 1;
    }

    @Override
    public int getMaxValue() {
        return R.layout.header_item_recycler;
    }
}
