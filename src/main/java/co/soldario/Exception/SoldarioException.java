/*
 * Checked exception that carries an integer error code, with or without a message, returned by
 * getErrorCode.
 */
package co.soldario.Exception;

public class SoldarioException extends Exception {

    private static final long serialVersionUID = 1L;
    private int errorCode;

	public SoldarioException(int errorCode) {
		this.errorCode = errorCode;
	}

    public int getErrorCode() {
        return errorCode;
    }

    public SoldarioException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
