package cn.nordalix.network.response;

/**
 * The payload of a reply whose data is empty.
 */
public class EmptyResponse extends BaseBizResponse {
}
