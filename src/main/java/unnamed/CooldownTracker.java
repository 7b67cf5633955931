/*
 * Scheduler that decides whether a cooldown period has ended. evaluate returns expired, pending,
 * or an expiry after the remaining time. It decides from the navigator's state and from the data
 * source's cooldown start time plus the configured duration.
 */
package unnamed;

public final class CooldownTracker extends BaseScheduler
{
    public static final String name = WorkerJobNames.COOLDOWN_TRACKER;
    private static final Logger tracker = LoggerFactory.getInstance().getLogger("Tracker", name);

    private CooldownTracker()
    {
        super(name, tracker);
    }

    public static Scheduler create()
    {
        return new CooldownTracker();
    }

    @Override
    protected Schedulable buildPrimary(ScreenDependencies dependencies)
    {
        return SchedulableFactory.create();
    }

    @Override
    protected Expirable evaluate(ScreenDependencies dependencies)
    {
        // An active navigator ends the cooldown at once. A non-empty cooldown state keeps it
        // pending with no deadline.
        if (dependencies.navigator.isActive())
            return ExpirableFactory.expired();

        else if (dependencies.dataSource.getCooldownState().length() > 0)
            return ExpirableFactory.pending();

        else
        {
            // The deadline is the start time plus the configured duration. For example, a start of
            // 1000 and a duration of 500 give 1500.
            long expiresAt = dependencies.dataSource.getCooldownState().getStartTime() + dependencies.dataSource.getConfig().getResponse().getCooldownSettings().getDuration();

            if (TimeUtils.now() > expiresAt)
                return ExpirableFactory.expired();
            else
            {
                // TimeUtils.now() is read again, so the interval is the time still left. For
                // example, a deadline of 1500 read at 1200 gives 300.
                long interval = expiresAt - TimeUtils.now();
                return ExpirableFactory.after(interval);
            }
        }
    }
}
