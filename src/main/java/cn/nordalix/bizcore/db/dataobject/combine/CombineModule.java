/*
 * Carries one COMBINE_MODULE row as plain fields: a Long app_id and seven strings. It offers a
 * full constructor, a no-arg constructor, and a getter and setter for each field. No method checks
 * or transforms a value, so nulls pass through unchanged and callers decide which fields must be
 * set.
 */
package cn.nordalix.bizcore.db.dataobject.combine;


/**
 * Entity mapped to table "COMBINE_MODULE".
 */
public class CombineModule {

	/**
	 * A boxed Long, so it stays null after the no-arg constructor until setApp_id is called.
	 */
	private Long app_id;
	private String app_name;
	private String name;
	private String logo;
	private String app_type;
	private String app_org_url;
	private String app_company_url;
	private String app_project_url;

	/**
	 * Each argument is stored as given, in declaration order, with no validation. Seven adjacent
	 * String parameters share one type, so swapping two of them compiles but silently mixes the
	 * fields.
	 */
	public CombineModule(Long app_id, String app_name, String name, String logo, String app_type, String app_org_url, String app_company_url, String app_project_url) {
		this.app_id = app_id;
		this.app_name = app_name;
		this.name = name;
		this.logo = logo;
		this.app_type = app_type;
		this.app_org_url = app_org_url;
		this.app_company_url = app_company_url;
		this.app_project_url = app_project_url;
	}

	public CombineModule() {
	}

	public Long getApp_id() {
		return app_id;
	}

	public void setApp_id(Long app_id) {
		this.app_id = app_id;
	}

	public String getApp_name() {
		return app_name;
	}

	public void setApp_name(String app_name) {
		this.app_name = app_name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getApp_type() {
		return app_type;
	}

	public void setApp_type(String app_type) {
		this.app_type = app_type;
	}

	public String getApp_org_url() {
		return app_org_url;
	}

	public void setApp_org_url(String app_org_url) {
		this.app_org_url = app_org_url;
	}

	public String getApp_company_url() {
		return app_company_url;
	}

	public void setApp_company_url(String app_company_url) {
		this.app_company_url = app_company_url;
	}

	public String getApp_project_url() {
		return app_project_url;
	}

	public void setApp_project_url(String app_project_url) {
		this.app_project_url = app_project_url;
	}
}
