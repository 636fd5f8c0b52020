/*
 * Records one FILE_DOWNLOAD_LOG row: an md5, three url strings, a dir, two target strings, a
 * module_name, three Integer type codes and a msg. The class only stores and returns these values
 * through constructors, getters and setters. It does no parsing, validation or defaulting, so any
 * field may be null.
 */
package cn.nordalix.bizcore.db.dataobject.common;


/**
 * Entity mapped to table "FILE_DOWNLOAD_LOG".
 */
public class FileDownloadLog {

	private String md5;
	private String url1;
	private String url2;
	private String url3;
	private String dir;
	private String target1;
	private String target2;
	private String module_name;
	/**
	 * The resource_type, resource_biz_type and extension fields are boxed Integers whose codes are
	 * not defined here. Unboxing one that was never set throws a NullPointerException.
	 */
	private Integer resource_type;
	private Integer resource_biz_type;
	private Integer extension;
	private String msg;

	/**
	 * Twelve positional arguments are stored unchanged. The seven String parameters from url1
	 * through module_name, and the three Integer parameters after them, share types. A misordered
	 * call therefore compiles and stores values in the wrong fields.
	 */
	public FileDownloadLog(String md5, String url1, String url2, String url3, String dir, String target1, String target2, String module_name, Integer resource_type, Integer resource_biz_type, Integer extension, String msg) {
		this.md5 = md5;
		this.url1 = url1;
		this.url2 = url2;
		this.url3 = url3;
		this.dir = dir;
		this.target1 = target1;
		this.target2 = target2;
		this.module_name = module_name;
		this.resource_type = resource_type;
		this.resource_biz_type = resource_biz_type;
		this.extension = extension;
		this.msg = msg;
	}

	public FileDownloadLog() {
	}

	public String getMd5() {
		return md5;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	public String getUrl1() {
		return url1;
	}

	public void setUrl1(String url1) {
		this.url1 = url1;
	}

	public String getUrl2() {
		return url2;
	}

	public void setUrl2(String url2) {
		this.url2 = url2;
	}

	public String getUrl3() {
		return url3;
	}

	public void setUrl3(String url3) {
		this.url3 = url3;
	}

	public String getDir() {
		return dir;
	}

	public void setDir(String dir) {
		this.dir = dir;
	}

	public String getTarget1() {
		return target1;
	}

	public void setTarget1(String target1) {
		this.target1 = target1;
	}

	public String getTarget2() {
		return target2;
	}

	public void setTarget2(String target2) {
		this.target2 = target2;
	}

	public String getModule_name() {
		return module_name;
	}

	public void setModule_name(String module_name) {
		this.module_name = module_name;
	}

	public Integer getResource_type() {
		return resource_type;
	}

	public void setResource_type(Integer resource_type) {
		this.resource_type = resource_type;
	}

	public Integer getResource_biz_type() {
		return resource_biz_type;
	}

	public void setResource_biz_type(Integer resource_biz_type) {
		this.resource_biz_type = resource_biz_type;
	}

	public Integer getExtension() {
		return extension;
	}

	public void setExtension(Integer extension) {
		this.extension = extension;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
