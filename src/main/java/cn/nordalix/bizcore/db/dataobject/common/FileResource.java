/*
 * Pairs an md5 string with a url and a path for one FILE_RESOURCE row. It only stores and returns
 * these three strings, with no checks.
 */
package cn.nordalix.bizcore.db.dataobject.common;


/**
 * Entity mapped to table "FILE_RESOURCE".
 */
public class FileResource {

	private String md5;
	private String url;
	private String path;

	public FileResource(String md5, String url, String path) {
		this.md5 = md5;
		this.url = url;
		this.path = path;
	}

	public FileResource() {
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
}
