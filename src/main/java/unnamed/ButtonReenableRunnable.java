/*
 * Re-enables the payment fragment's action button when run; onBuyClicked posts it 3000 ms after a
 * tap.
 */
package unnamed;

class ButtonReenableRunnable implements Runnable{

    final PaymentSummaryFragment fragment;

    ButtonReenableRunnable(PaymentSummaryFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void run() {

        fragment.binding.actionButton.setClickable(true);
    }
}
