/*
 * Binds BaseDao to one entity class. getDao asks the helper for that class's Dao on the first call
 * and caches it in a per-instance map, so later operations reuse the same Dao.
 */
package com.sydalio.nhbbs.database;

import android.content.Context;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * 按实体类获取Dao的数据库操作类，以实体类的Class作为键缓存对应的Dao
 * 这里T代表实体类，ID代表主键
 */

public class PerClassDao<T, ID> extends BaseDao<T, ID> {
	/**
	 * 包含类的类型,T代表实体类，ID代表主键
	 */
	private Class<T> entityClass;
	/**
	 * dao是数据库访问的接口，通过它我们可以获取数据库连接，从而完成数据库的操作
	 */
	private Dao<T, ID> dao;

	/**
	 * 以为通过Class作为键搜索，所以只会有一个实类中的数据
	 */
	private Map<Class<T>, Dao<T, ID>> daoMap = new HashMap<>();

	/**
	 * 需要传入完整的类和数据库名
	 *
	 * @param databaseName
	 *            数据库名
	 * @param entityClass
	 *            有约束的实体类
	 */
	public PerClassDao(Context context, String databaseName,
			Class<T> entityClass) {
		super(context, databaseName);
		// entityClass is the only key ever used with daoMap, so the map holds at most one entry.
		this.entityClass = entityClass;
	}

	/**
	 * 助手类helper是dao的一个工厂。它有一个方法getDao，可以为每一个表创建一个Dao
	 */
	@Override
	public Dao<T, ID> getDao() throws SQLException {
		// If the constructor received a null context, helper is null and the first lookup fails
		// here.
		dao = daoMap.get(entityClass);
		if (dao == null) {
			dao = helper.getDao(entityClass);
			daoMap.put(entityClass, dao);
		}
		return dao;
	}
}
