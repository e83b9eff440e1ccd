/*
 * Gives entity DAOs generic create, update, delete, query and count operations built on ORMLite,
 * with the subclass supplying the Dao through getDao. Every transactional method follows the same
 * path: it fetches the Dao, starts a thread connection, turns off auto-commit, makes one or more
 * ORMLite calls and commits. If an SQLException is raised inside the try, it rolls back, prints
 * the stack trace and returns 0 or null, and the finally block ends the connection either way. The
 * builder-based query helpers only prepare a query and pass it to queryPrepared, so they share
 * that transaction wrapper. deleteWhere runs a queryByFields lookup and then a separate delete
 * transaction.
 */
package com.sydalio.nhbbs.database;

import android.content.Context;
import android.support.annotation.RequiresApi;

import com.sydalio.nhbbs.database2.DatabaseHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedDelete;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.PreparedUpdate;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.DatabaseConnection;

import java.security.InvalidParameterException;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

/***
 * 数据库操作父类，每次操作都启动一个线程链接并关闭自动提交，操作完成后提交并关闭链接，失败时回滚
 *
 * 一定要确保每次数据库操作完成后关闭连接，线程结束时也必须关闭连接，否则占用的资源将不会释放
 *
 */
public abstract class BaseDao<T, ID> {

	/**
	 * Subclasses use this helper to obtain their Dao; it stays null when the constructor receives
	 * a null context.
	 */
	protected DatabaseHelper helper;
	private Context appContext;

	/**
	 * The helper is built from the application context rather than the passed context, and a null
	 * context leaves both fields null.
	 */
	public BaseDao(Context context, String databaseName) {
		if (context != null) {
			appContext = context.getApplicationContext();
			helper = new DatabaseHelper(appContext, databaseName);
		}
	}

	/**
	 * Called at the start of every operation, so whether the Dao is cached or recreated is up to
	 * the subclass.
	 */
	public abstract Dao<T, ID> getDao() throws SQLException;

	/**
	 * Returns the number of rows that dao.update reports; failures inside the try yield 0 instead
	 * of throwing, and only an exception from getDao reaches the caller.
	 */
	public int updateItem(T item) throws SQLException {
		Dao<T, ID> dao = getDao();
		DatabaseConnection connection = null;
		int index = 0;
		try {
			// The connection is started before auto-commit is disabled on it, so the ORMLite calls
			// that follow form one transaction that ends at commit.
			connection = dao.startThreadConnection();
			dao.setAutoCommit(connection, false);
			index = dao.update(item);
			dao.commit(connection);
		} catch (SQLException e) {
			dao.rollBack(connection);
			e.printStackTrace();
		} finally {
			// Runs on success and on failure, so the thread connection is released on both paths.
			dao.endThreadConnection(connection);
		}
		return index;
	}

	/**
	 * Returns the inserted row or the existing row with the same id, or null if the transaction
	 * failed.
	 */
	public T createIfNotExists(T item) throws SQLException {
		Dao<T, ID> dao = getDao();
		DatabaseConnection connection = null;
		T t = null;
		try {
			connection = dao.startThreadConnection();
			dao.setAutoCommit(connection, false);
			t = dao.createIfNotExists(item);
			dao.commit(connection);
		} catch (SQLException e) {
			dao.rollBack(connection);
			e.printStackTrace();
		} finally {
			dao.endThreadConnection(connection);
		}
		return t;
	}

	/**
	 * All inserts share one transaction; if the third of three creates fails, the earlier two are
	 * rolled back and 0 is returned. An empty list commits nothing and returns 0, and a null list
	 * throws NullPointerException outside the catch.
	 */
	public int createAll(List<T> lists) throws SQLException {
		Dao<T, ID> dao = getDao();

		DatabaseConnection connection = null;
		int index = 0;
		try {
			connection = dao.startThreadConnection();
			dao.setAutoCommit(connection, false);
			for (T m : lists) {
				dao.create(m);
			}
			dao.commit(connection);
			// The count is set only after the commit succeeds, so a partial batch never reports a
			// non-zero result.
			index = lists.size();
		} catch (SQLException e) {
			dao.rollBack(connection);
			e.printStackTrace();
		} finally {
			dao.endThreadConnection(connection);
		}
		return index;
	}

	/**
	 * Returns the number of rows removed for this entity, or 0 on failure.
	 */
	public int deleteItem(final T t) throws SQLException {
		Dao<T, ID> dao = getDao();
		DatabaseConnection connection = null;
		int index = 0;
		try {
			connection = dao.startThreadConnection();
			dao.setAutoCommit(connection, false);
			index = dao.delete(t);
			dao.commit(connection);
		} catch (SQLException e) {
			dao.rollBack(connection);
			e.printStackTrace();
		} finally {
			dao.endThreadConnection(connection);
		}
		return index;
	}

	/**
	 * Returns null both when no row has this id and when the read fails, so callers cannot tell
	 * the two cases apart.
	 */
	public T queryById(ID id) throws SQLException {
		Dao<T, ID> dao = getDao();
		DatabaseConnection connection = null;
		T t = null;
		try {
			connection = dao.startThreadConnection();
			dao.setAutoCommit(connection, false);
			t = dao.queryForId(id);

			dao.commit(connection);
		} catch (SQLException e) {
			dao.rollBack(connection);
			e.printStackTrace();
		} finally {
			dao.endThreadConnection(connection);
		}
		return t;
	}

	public int createItem(T t) throws SQLException {
		Dao<T, ID> dao = getDao();
		DatabaseConnection connection = null;
		int index = 0;
		try {
			connection = dao.startThreadConnection();
			dao.setAutoCommit(connection, false);
			index = dao.create(t);
			dao.commit(connection);
		} catch (SQLException e) {
			dao.rollBack(connection);
			e.printStackTrace();
		} finally {
			dao.endThreadConnection(connection);
		}
		return index;
	}

	/**
	 * The returned status is null when the transaction failed.
	 */
	public Dao.CreateOrUpdateStatus createOrUpdateItem(T t)
			throws SQLException {
		Dao<T, ID> dao = getDao();
		DatabaseConnection connection = null;
		Dao.CreateOrUpdateStatus status = null;
		try {
			connection = dao.startThreadConnection();
			dao.setAutoCommit(connection, false);
			status = dao.createOrUpdate(t);
			dao.commit(connection);
		} catch (SQLException e) {
			dao.rollBack(connection);
			e.printStackTrace();
		} finally {
			dao.endThreadConnection(connection);
		}
		return status;
	}

	/**
	 * The whole list is passed to a single dao.delete call inside one transaction.
	 */
	public int deleteItems(final List<T> t) throws SQLException {
		Dao<T, ID> dao = getDao();
		DatabaseConnection connection = null;
		int index = 0;
		try {
			connection = dao.startThreadConnection();
			dao.setAutoCommit(connection, false);
			index = dao.delete(t);
			dao.commit(connection);
		} catch (SQLException e) {
			dao.rollBack(connection);
			e.printStackTrace();
		} finally {
			dao.endThreadConnection(connection);
		}
		return index;
	}

	/**
	 * Returns the number of rows deleted for the given ids, or 0 on failure.
	 */
	public int deleteByIds(final List<ID> t) throws SQLException {
		Dao<T, ID> dao = getDao();
		DatabaseConnection connection = null;
		int index = 0;
		try {
			connection = dao.startThreadConnection();
			dao.setAutoCommit(connection, false);
			index = dao.deleteIds(t);
			dao.commit(connection);
		} catch (SQLException e) {
			dao.rollBack(connection);
			e.printStackTrace();
		} finally {
			dao.endThreadConnection(connection);
		}
		return index;
	}

	public int deleteById(ID id) throws SQLException {
		Dao<T, ID> dao = getDao();

		DatabaseConnection connection = null;
		int index = 0;
		try {
			connection = dao.startThreadConnection();
			dao.setAutoCommit(connection, false);
			index = dao.deleteById(id);
			dao.commit(connection);
		} catch (SQLException e) {
			dao.rollBack(connection);
			e.printStackTrace();
		} finally {
			dao.endThreadConnection(connection);
		}
		return index;
	}

	/**
	 * Matching rows are first loaded with queryByFields, with no ordering, and then deleted as
	 * entities. For example, key {"a","b"} with value {1,2} deletes rows where a=1 AND b=2. The
	 * method returns 0 when nothing matched, when the query returned null, or when the delete
	 * failed. Arrays of unequal length throw InvalidParameterException from queryByFields.
	 */
	public int deleteWhere(String[] key, Object[] value)
			throws SQLException, InvalidParameterException {
		DatabaseConnection connection = null;
		// The lookup commits in its own transaction, so rows can change between this query and the
		// delete below.
		List<T> lists = queryByFields(key, value, null, false);
		if (lists != null && !lists.isEmpty()) {
			Dao<T, ID> dao = getDao();
			int index = 0;
			try {
				connection = dao.startThreadConnection();
				dao.setAutoCommit(connection, false);
				index = dao.delete(lists);
				dao.commit(connection);
				// Returning inside the try still runs the finally block, so the connection is
				// ended.
				return index;
			} catch (SQLException e) {
				dao.rollBack(connection);
				e.printStackTrace();
			} finally {
				dao.endThreadConnection(connection);
			}
		}
		return 0;
	}

	/**
	 * Every builder-based query helper ends here. A failure returns null rather than an empty
	 * list.
	 */
	public List<T> queryPrepared(PreparedQuery<T> query)
			throws SQLException {
		Dao<T, ID> dao = getDao();
		DatabaseConnection connection = null;
		List<T> lists = null;
		try {
			connection = dao.startThreadConnection();
			dao.setAutoCommit(connection, false);
			lists = dao.query(query);
			dao.commit(connection);
		} catch (SQLException e) {
			dao.rollBack(connection);
			e.printStackTrace();
		} finally {
			dao.endThreadConnection(connection);
		}
		return lists;
	}

	/**
	 * Checks for the table directly, without the thread-connection and commit wrapper the other
	 * methods use.
	 */
	public boolean tableExists() throws SQLException {
		Dao<T, ID> dao = getDao();
		return dao.isTableExists();
	}

	/**
	 * 执行delete，成功删除后返回删除条目数,失败返回0
	 */
	public int deletePrepared(PreparedDelete<T> deleteBuilder)
			throws SQLException {
		Dao<T, ID> dao = getDao();
		DatabaseConnection connection = null;
		int deleteNumber = 0;
		try {
			connection = dao.startThreadConnection();
			dao.setAutoCommit(connection, false);
			deleteNumber = dao.delete(deleteBuilder);
			dao.commit(connection);
		} catch (SQLException e) {
			dao.rollBack(connection);
			e.printStackTrace();
		} finally {
			dao.endThreadConnection(connection);
		}
		return deleteNumber;
	}

	/**
	 * 执行update，成功执行后返回更新条目数,失败返回0
	 */
	public int updatePrepared(PreparedUpdate<T> updateBuilder)
			throws SQLException {
		Dao<T, ID> dao = getDao();
		DatabaseConnection connection = null;
		int updateNumber = 0;
		try {
			connection = dao.startThreadConnection();
			dao.setAutoCommit(connection, false);
			updateNumber = dao.update(updateBuilder);
			dao.commit(connection);
		} catch (SQLException e) {
			dao.rollBack(connection);
			e.printStackTrace();
		} finally {
			dao.endThreadConnection(connection);
		}
		return updateNumber;
	}

	/**
	 *
	 * 更改某些条目的某些字段
	 *
	 * @param columnName
	 *            需要更新的字段名
	 * @param whereColumnValue
	 *            查询条件字段的值
	 * @param newValue
	 *            改变成新值
	 */
	@RequiresApi(api = 11)
	public int updateColumn(String columnName, Object whereColumnValue,
			Object newValue) throws SQLException {
		Dao<T, ID> dao = getDao();
		DatabaseConnection connection = null;
		int updateNumber = 0;
		try {
			connection = dao.startThreadConnection();
			dao.setAutoCommit(connection, false);
			// The same column serves as both the filter and the target.
			UpdateBuilder<T, ID> queryBuilder = dao.updateBuilder();
			// For example, columnName "state", whereColumnValue 1 and newValue 2 change every row
			// with state=1 to state=2.
			queryBuilder.where().eq(columnName, whereColumnValue);
			queryBuilder.updateColumnValue(columnName, newValue);

			updateNumber = queryBuilder.update();
			dao.commit(connection);
		} catch (SQLException e) {
			dao.rollBack(connection);
			e.printStackTrace();
		} finally {
			dao.endThreadConnection(connection);
		}
		return updateNumber;
	}

	/**
	 * 查询整个表的数据，并且可进行相应排序
	 *
	 * @param inOrder true采用升序
	 */
	public List<T> queryAllOrdered(String colunmName,
			Boolean inOrder) throws SQLException {
		Dao<T, ID> dao = getDao();
		DatabaseConnection connection = null;
		List<T> queryList = null;
		try {
			connection = dao.startThreadConnection();
			dao.setAutoCommit(connection, false);
			// With a null column name the result is unordered and inOrder is ignored.
			if (colunmName == null) {
				queryList = dao.queryForAll();

			} else {
				QueryBuilder<T, ID> builder = dao.queryBuilder();
				queryList = builder.orderBy(colunmName, inOrder).query();
			}
			dao.commit(connection);
		} catch (SQLException e) {
			dao.rollBack(connection);
			e.printStackTrace();
		} finally {
			dao.endThreadConnection(connection);
		}
		return queryList;
	}

	/**
	 * 以两个字段进行排序的查询方式
	 */
	public List<T> queryAllOrderedByTwo(String firstColumn,
			Boolean isFirstOrder, String secondColumn, Boolean isSecondOrder)
			throws SQLException {
		Dao<T, ID> dao = getDao();
		DatabaseConnection connection = null;
		List<T> queryList = null;
		try {
			connection = dao.startThreadConnection();
			dao.setAutoCommit(connection, false);
			// secondColumn is applied only when firstColumn is non-null; otherwise all rows come
			// back unordered.
			if (firstColumn == null) {
				queryList = dao.queryForAll();

			} else {
				QueryBuilder<T, ID> builder = dao.queryBuilder();
				queryList = builder.orderBy(firstColumn, isFirstOrder)
						.orderBy(secondColumn, isSecondOrder).query();
			}
			dao.commit(connection);
		} catch (SQLException e) {
			dao.rollBack(connection);
			e.printStackTrace();
		} finally {
			dao.endThreadConnection(connection);
		}
		return queryList;
	}

	/**
	 * 带排序的条件查询
	 *
	 * @param colunmName
	 *            查询条件的字段名
	 * @param colunmValue
	 *            查询条件的字段值
	 * @param orderBy
	 *            根据该字段进行排序
	 * @param inOrder
	 *            true采用升序
	 */
	public List<T> queryByFieldOrdered(String colunmName,
			String colunmValue, String orderBy, Boolean inOrder)
			throws SQLException {
		// The query is only built here, outside any transaction; queryPrepared executes it. A null
		// orderBy produces no ORDER BY.
		QueryBuilder<T, ID> builder = getDao().queryBuilder();
		if (orderBy != null) {
			builder.orderBy(orderBy, inOrder).where().eq(colunmName,
					colunmValue);
		} else {
			builder.where().eq(colunmName, colunmValue);
		}
		PreparedQuery<T> query = builder.prepare();
		return queryPrepared(query);
	}

	/***
	 * 查询字段名为指定列的列表，并且该名称前缀与value中所指定的字符串相同
	 *
	 * @param colunmName
	 *            查询用的字段名
	 * @param value
	 *            查询条件
	 */
	public List<T> queryByPrefix(String colunmName, String value)
			throws SQLException {
		QueryBuilder<T, ID> builder = getDao().queryBuilder();
		// Because of the appended "%", the value "ab" matches "ab" and "abc". Any % or _ inside
		// value also acts as a wildcard, and a null value becomes the literal prefix "null".
		builder.where().like(colunmName, value + "%");
		PreparedQuery<T> query = builder.prepare();
		return queryPrepared(query);
	}

	/***
	 * 查询两个字段中任一字段的前缀与value中所指定的字符串相同的列表
	 *
	 * @param colunmName
	 *            查询用的字段名
	 * @param value
	 *            查询条件
	 * @param colunmNameAnother
	 *            另一个查询用的字段名
	 */
	public List<T> queryByPrefixEither(String colunmName,
			String value, String colunmNameAnother) throws SQLException {
		QueryBuilder<T, ID> builder = getDao().queryBuilder();
		// A row is returned if either column starts with value.
		builder.where().like(colunmName, value + "%").or()
				.like(colunmNameAnother, value + "%");
		PreparedQuery<T> query = builder.prepare();
		return queryPrepared(query);
	}

	/***
	 * 根据传入的字段数组和值的数组到数据表中查找符合的数据
	 * 注意：两个数组不可以为空，且长度需要一致，数组中存放的对应键值每一个对的关系映射设置在数组各自相同角标下
	 *
	 * @param columns
	 *            字段的数组
	 * @param values
	 *            值的数组 一定要将各自数组存放顺序对齐，否则造成映射关系紊乱
	 * @param orderByColumn
	 *            排序字段名，为null时不排序
	 * @param isOrderBy
	 *            是否为升序
	 * @return 返回查询结果集合
	 * @throws InvalidParameterException
	 *            两个数组长度不一致时抛出
	 */
	public List<T> queryByFields(String[] columns, Object[] values,
			String orderByColumn, Boolean isOrderBy) throws SQLException {
		// Lengths are checked before any SQL is built; a null array throws NullPointerException
		// here.
		if (columns.length != values.length) {
			throw new InvalidParameterException("params size is not equal");
		}
		QueryBuilder<T, ID> builder = getDao().queryBuilder();
		Where<T, ID> where;
		if (orderByColumn != null) {
			where = builder.orderBy(orderByColumn, isOrderBy).where();
		} else {
			where = builder.where();
		}
		// The first pair is a plain eq and each later pair is joined with and(). Columns
		// {"a","b","c"} therefore produce a=? AND b=? AND c=?.
		for (int i = 0; i < columns.length; i++) {
			if (i == 0) {
				where.eq(columns[i], values[i]);
			} else {
				where.and().eq(columns[i], values[i]);
			}
		}
		PreparedQuery<T> query = builder.prepare();
		return queryPrepared(query);
	}

	/***
	 * 根据传入的字段-值映射到数据表中查找
	 *
	 * @param conditionMap
	 *            map集合，内部存放的形式是字段-值，也可以多个键值对多个字段查询
	 * @param orderColumn
	 *            排序字段名
	 * @param inOrder
	 *            是否升序
	 * @return 查询完成后返回一个List集合
	 */
	public List<T> queryByMap(Map<String, Object> conditionMap,
			String orderColumn, Boolean inOrder) throws SQLException {
		QueryBuilder<T, ID> builder = getDao().queryBuilder();
		// An empty map adds no WHERE clause, so every row is returned, and orderColumn is also
		// ignored in that case.
		if (!conditionMap.isEmpty()) {
			Where<T, ID> where;
			if (orderColumn != null) {
				where = builder.orderBy(orderColumn, inOrder).where();
			} else {
				where = builder.where();
			}
			// count only marks the first entry. Map iteration order does not change the result
			// because every condition is ANDed.
			int count = 0;
			for (Map.Entry<String, Object> item : conditionMap.entrySet()) {
				String key = item.getKey();
				Object value = item.getValue();
				if (count == 0) {
					where.eq(key, value);
				} else {
					where.and().eq(key, value);
				}
				count++;
			}
		}
		PreparedQuery<T> query = builder.prepare();
		return queryPrepared(query);
	}

	/***
	 * 返回表中条目数
	 *
	 * @return 返回条目数
	 */
	public long count() throws SQLException {
		// Returns 0 on failure, which is indistinguishable from an empty table.
		Dao<T, ID> dao = getDao();
		DatabaseConnection connection = null;
		long count = 0;
		try {
			connection = dao.startThreadConnection();
			dao.setAutoCommit(connection, false);
			count = dao.countOf();
			dao.commit(connection);
		} catch (SQLException e) {
			dao.rollBack(connection);
			e.printStackTrace();
		} finally {
			dao.endThreadConnection(connection);
		}
		return count;
	}

	/**
	 * 返回条件条目数
	 */
	public long countQuery(PreparedQuery<T> preQuery)
			throws SQLException {
		// Returns the count for the given prepared query, or 0 on failure.
		Dao<T, ID> dao = getDao();
		DatabaseConnection connection = null;
		long count = 0;
		try {
			connection = dao.startThreadConnection();
			dao.setAutoCommit(connection, false);
			count = dao.countOf(preQuery);
			dao.commit(connection);
		} catch (SQLException e) {
			dao.rollBack(connection);
			e.printStackTrace();
		} finally {
			dao.endThreadConnection(connection);
		}
		return count;
	}

}
