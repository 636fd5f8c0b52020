package cn.nordalix.keyprocedure.domain.response;

import cn.nordalix.network.response.BaseBizResponse;

/**
 * Nothing reads this reply's payload yet.
 */
public class StatisticsProjectListResponse extends BaseBizResponse {
}
