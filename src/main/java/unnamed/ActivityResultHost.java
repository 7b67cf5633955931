package unnamed;

/**
 * Registers a result callback for a contract and returns a handle typed on the contract's input.
 */
public interface ActivityResultHost {

    <Input, Output> ResultCallback2<Input> registerForActivityResult(
            ResultContract<Input, Output> contract, ResultListener<Output> callback);
}
