/*
 * Records one FILE_UPLOAD_LOG row: an md5, a url, a path, two target strings, a module_name and a
 * msg. All are plain strings that are set and read without checks or conversion.
 */
package cn.nordalix.bizcore.db.dataobject.common;


/**
 * Entity mapped to table "FILE_UPLOAD_LOG".
 */
public class FileUploadLog {

	private String md5;
	private String url;
	private String path;
	private String target1;
	private String target2;
	private String module_name;
	private String msg;

	/**
	 * Seven String parameters are stored positionally with no validation, so argument order at
	 * call sites is the only guard against mixing fields.
	 */
	public FileUploadLog(String md5, String url, String path, String target1, String target2, String module_name, String msg) {
		this.md5 = md5;
		this.url = url;
		this.path = path;
		this.target1 = target1;
		this.target2 = target2;
		this.module_name = module_name;
		this.msg = msg;
	}

	public FileUploadLog() {
	}

	public String getMd5() {
		return md5;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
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

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
