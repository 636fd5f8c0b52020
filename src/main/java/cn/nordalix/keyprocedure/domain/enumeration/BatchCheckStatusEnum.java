/*
 * Three batch check states whose titles are read from localized string resources through the
 * application context when the enum class initializes, so that context must exist before first
 * use.
 */
package cn.nordalix.keyprocedure.domain.enumeration;

import cn.nordalix.bizbase.BizApplication;
import cn.nordalix.keyprocedure.R;

public enum BatchCheckStatusEnum {

  WAIT_CHECK(BizApplication.getAppContext().getString(R.string.keyprocedure_task_status_wait_check)),
  CHECK_PASS(BizApplication.getAppContext().getString(R.string.keyprocedure_category_statistics_check_pass)),
  NOT_PASS(BizApplication.getAppContext().getString(R.string.keyprocedure_not_pass));


  private final String title;

  BatchCheckStatusEnum(String title) {
    this.title = title;
  }

  public String getTitle() {
    return title;
  }

  @Override
  public String toString() {
    // Joins the title with the declaration position, for example the CHECK_PASS title followed by
    // =1, so reordering constants changes this text.
    return title + "=" + this.ordinal();
  }
}
