/*
 * Holds version info, but the accessor names differ from the field names: getVerString reads
 * versionName, getUpgrade_desc reads desc, getVerCode reads versionNum, getForce reads state, and
 * getApk_url reads url.
 */
package com.calvebex.yilai.data;

/**
 * 版本实体类
 * 
 */
public class VersionBean {
	private String versionName;// 版本名称
	private String desc;// 更新说明
	private String versionNum;// 版本编码
	/**
	 * state is an int, 0 until set, and is read and written only through getForce and setForce.
	 */
	private int state;
	private String url;// 文件下载路径

	public String getVerString() {
		return versionName;
	}

	public void setVerString(String versionName) {
		this.versionName = versionName;
	}

	public String getUpgrade_desc() {
		return desc;
	}

	public void setUpgrade_desc(String desc) {
		this.desc = desc;
	}

	public String getVerCode() {
		return versionNum;
	}

	public void setVerCode(String versionNum) {
		this.versionNum = versionNum;
	}

	public int getForce() {
		return state;
	}

	public void setForce(int state) {
		this.state = state;
	}

	public String getApk_url() {
		return url;
	}

	public void setApk_url(String url) {
		this.url = url;
	}

	@Override
	public String toString() {
		// Prints the field names, not the accessor names.
		return "VersionBean{" +
				"versionName='" + versionName + '\'' +
				", desc='" + desc + '\'' +
				", versionNum='" + versionNum + '\'' +
				", state=" + state +
				", url='" + url + '\'' +
				'}';
	}
}
