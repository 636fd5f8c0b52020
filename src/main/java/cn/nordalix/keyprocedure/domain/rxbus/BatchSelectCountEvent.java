package cn.nordalix.keyprocedure.domain.rxbus;

/**
 * Posted when the batch selection changes, so the batch bar recounts the selected tasks.
 */
public class BatchSelectCountEvent {
}
