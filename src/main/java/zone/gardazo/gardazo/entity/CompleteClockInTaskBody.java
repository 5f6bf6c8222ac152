package zone.gardazo.gardazo.entity;

/**
 * Body of completeClockInTask, which nothing calls yet.
 */
public class CompleteClockInTaskBody {
}
