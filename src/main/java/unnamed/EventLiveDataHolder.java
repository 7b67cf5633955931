/*
 * Holds the state of a task, starting at IN_PROGRESS. Every posted state goes to liveData. Success
 * states also go to stateSubject through onSuccess, and Failure states pass their cause to
 * onError.
 */
package unnamed;

public class EventLiveDataHolder implements TaskStates {

    private final StateLiveData<TaskStates.State> liveData = new StateLiveData<>();
    private final ResultSubject<State.Success> stateSubject = ResultSubject.create();

    public EventLiveDataHolder() {
        postEvent(TaskStates.IN_PROGRESS);
    }

    public void postEvent(State state) {

        liveData.postValue(state);
        if (state instanceof State.Success) {
            stateSubject.onSuccess((State.Success) state);
        } else if (state instanceof State.Failure) {
            State.Failure failure = (State.Failure) state;
            stateSubject.onError(failure.getCause());
        }
    }
}
