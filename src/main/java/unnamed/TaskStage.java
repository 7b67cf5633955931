/*
 * Ten stage constants; each of the three Go stages has a Resume counterpart.
 */
package unnamed;

public enum TaskStage
{

     Start,

     Complete,

     GoDelay,

     ResumeDelay,

     GoAsync,

     ResumeAsync,

     ResumeAsyncTimeOut,

     GoWaitForDependencies,

     ResumeWaitForDependencies,

     TimedOut
}
