/*
 * Serializable holder for one AREA_EXPRESS row, which AreaExpressDao reads and writes through the
 * getters, setters and full constructor.
 */
package greendao;

import java.io.Serializable;

public class AreaExpress implements Serializable {

	/**
	 * Row key; it stays null until AreaExpressDao.updateKeyAfterInsert sets it from the inserted
	 * rowid.
	 */
	private Long id;
	//配送区域Id
	private Integer areaExpressId;
	//配送区域名称
	private String areaExpressName;
	private String areaId;

	public AreaExpress() {
	}

	public Integer getAreaExpressId() {
		return this.areaExpressId;
	}

	public String getAreaExpressName() {
		return this.areaExpressName;
	}

	public String getAreaId() {
		return this.areaId;
	}

	public Long getId() {
		return this.id;
	}

	public void setAreaExpressId(Integer areaExpressId) {
		this.areaExpressId = areaExpressId;
	}

	public void setAreaExpressName(String areaExpressName) {
		this.areaExpressName = areaExpressName;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public AreaExpress(Long id) {
		this.id = id;
	}

	/**
	 * The argument order matches the column order that AreaExpressDao.readEntity passes in.
	 */
	public AreaExpress(Long id, Integer areaExpressId, String areaExpressName,
			String areaId) {
		this.id = id;
		this.areaExpressId = areaExpressId;
		this.areaExpressName = areaExpressName;
		this.areaId = areaId;
	}

}
