// Stand-in for the xUtils 2 DbUtils, which no registry serves: real SQLite persistence of plain
// beans, one table per class (@Table name or the class name with '.' -> '_'), one column per field
// of a storable type (@Column name or the field name), key from @Id or a field named id/_id
// (int/long keys AUTOINCREMENT unless @NoAutoIncrement), @Unique as UNIQUE. Values always go in as
// bound parameters.
package com.lidroid.xutils;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Unique;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DbUtils {

    public interface DbUpgradeListener {
        void onUpgrade(DbUtils db, int oldVersion, int newVersion);
    }

    // 每个数据库名一个实例
    private static final Map<String, DbUtils> INSTANCES = new HashMap<String, DbUtils>();

    private final SQLiteDatabase database;
    private final Map<Class<?>, TableInfo> tables = new HashMap<Class<?>, TableInfo>();

    private DbUtils(SQLiteDatabase database) {
        this.database = database;
    }

    public static synchronized DbUtils create(Context context, String dbName, int dbVersion, DbUpgradeListener listener) {
        DbUtils dao = INSTANCES.get(dbName);
        if (dao == null || !dao.database.isOpen()) {
            dao = new DbUtils(context.getApplicationContext().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
            INSTANCES.put(dbName, dao);
        }
        int oldVersion = dao.database.getVersion();
        if (oldVersion != dbVersion) {
            // Only an upgrade from a non-zero version reaches the listener; xUtils 2 also calls it
            // on a downgrade and, when no listener is given, drops all tables, whereas here the
            // tables are kept.
            if (oldVersion != 0 && oldVersion < dbVersion && listener != null) {
                listener.onUpgrade(dao, oldVersion, dbVersion);
            }
            dao.database.setVersion(dbVersion);
        }
        return dao;
    }

    public <T> T findFirst(Class<T> entityType) throws DbException {
        return findFirst(Selector.from(entityType));
    }

    public <T> T findFirst(Selector selector) throws DbException {
        List<T> list = findAll(selector.limit(1));
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    /** Rows matching the selector; null while the table does not exist. */
    @SuppressWarnings("unchecked")
    public synchronized <T> List<T> findAll(Selector selector) throws DbException {
        TableInfo table = table(selector.getEntityType());
        if (!tableExists(table)) return null;
        List<T> result = new ArrayList<T>();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(selector.toSql(table.name), selector.getArgs());
            while (cursor.moveToNext()) {
                result.add((T) table.read(cursor));
            }
        } catch (SQLException e) {
            throw new DbException(e);
        } finally {
            if (cursor != null) cursor.close();
        }
        return result;
    }

    /** UPDATE by key when an auto key is set, INSERT (key written back) when not; REPLACE for other keys. */
    public synchronized void saveOrUpdate(Object entity) throws DbException {
        TableInfo table = createTableIfNotExist(entity.getClass());
        database.beginTransaction();
        try {
            Object idValue = table.get(table.id, entity);
            // a key already set (also one the server gave) saves the row under it, new or not
            if (!table.autoIncrement || idValue != null && ((Number) idValue).longValue() != 0) {
                List<Field> fields = new ArrayList<Field>(table.columns);
                fields.add(0, table.id);
                exec(insertSql("REPLACE", table, fields), values(table, fields, entity));
            } else {
                long rowId = exec(insertSql("INSERT", table, table.columns), values(table, table.columns, entity));
                Class<?> type = table.id.getType();
                table.id.set(entity, type == int.class || type == Integer.class ? (Object) (int) rowId : (Object) rowId);
            }
            database.setTransactionSuccessful();
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        } finally {
            database.endTransaction();
        }
    }

    /** UPDATE the given columns (all when none) of the row with the entity's key. */
    public synchronized void update(Object entity, String... updateColumnNames) throws DbException {
        TableInfo table = createTableIfNotExist(entity.getClass());
        List<Field> fields = table.columns(updateColumnNames);
        if (fields.isEmpty()) return;
        // A null key binds NULL, which no row equals, so nothing is updated; xUtils 2 throws
        // DbException for an entity without a key value. A missing table is also created here,
        // where xUtils 2 just returns.
        exec(updateSql(table, fields, table.idColumn + " = ?"), values(table, fields, entity, table.get(table.id, entity)));
    }

    /** UPDATE the given columns (all when none) of the rows the builder selects. */
    public synchronized void update(Object entity, WhereBuilder whereBuilder, String... updateColumnNames) throws DbException {
        TableInfo table = createTableIfNotExist(entity.getClass());
        List<Field> fields = table.columns(updateColumnNames);
        if (fields.isEmpty()) return;
        // As in the keyed update, a missing table is created here rather than skipped as in xUtils
        // 2.
        String where = whereBuilder == null ? null : whereBuilder.toString();
        Object[] args = values(table, fields, entity, whereBuilder == null ? new Object[0] : whereBuilder.getArgs().toArray());
        exec(updateSql(table, fields, where), args);
    }

    public synchronized void deleteAll(Class<?> entityType) throws DbException {
        TableInfo table = table(entityType);
        if (tableExists(table)) exec("DELETE FROM \"" + table.name + "\"", new Object[0]);
    }

    private synchronized TableInfo table(Class<?> type) throws DbException {
        TableInfo table = tables.get(type);
        if (table == null) {
            table = new TableInfo(type);
            tables.put(type, table);
        }
        return table;
    }

    private boolean tableExists(TableInfo table) throws DbException {
        if (table.exists) return true;
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table.name});
            table.exists = cursor.moveToFirst() && cursor.getInt(0) > 0;
            return table.exists;
        } catch (SQLException e) {
            throw new DbException(e);
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    private synchronized TableInfo createTableIfNotExist(Class<?> type) throws DbException {
        TableInfo table = table(type);
        if (!tableExists(table)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(table.name).append("\" (\"")
                    .append(table.idColumn).append("\" ").append(sqlType(table.id.getType()))
                    .append(table.autoIncrement ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
            for (Field f : table.columns) {
                sql.append(", \"").append(table.names.get(f)).append("\" ").append(sqlType(f.getType()));
                // Only UNIQUE becomes a constraint; xUtils 2 also adds NOT NULL for @NotNull and
                // CHECK for @Check.
                if (f.isAnnotationPresent(Unique.class)) sql.append(" UNIQUE");
            }
            exec(sql.append(')').toString(), new Object[0]);
            table.exists = true;
        }
        return table;
    }

    /** Runs one statement; returns the new row id for an insert. */
    private long exec(String sql, Object[] args) throws DbException {
        SQLiteStatement statement = null;
        try {
            statement = database.compileStatement(sql);
            for (int i = 0; i < args.length; i++) {
                Object v = WhereBuilder.toDbValue(args[i]);
                if (v == null) statement.bindNull(i + 1);
                else if (v instanceof byte[]) statement.bindBlob(i + 1, (byte[]) v);
                else if (v instanceof Double || v instanceof Float) statement.bindDouble(i + 1, ((Number) v).doubleValue());
                else if (v instanceof Number) statement.bindLong(i + 1, ((Number) v).longValue());
                else statement.bindString(i + 1, v.toString());
            }
            if (sql.startsWith("INSERT") || sql.startsWith("REPLACE")) return statement.executeInsert();
            statement.execute();
            return -1;
        } catch (SQLException e) {
            throw new DbException(e);
        } finally {
            if (statement != null) statement.close();
        }
    }

    private static String insertSql(String verb, TableInfo table, List<Field> fields) {
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        for (Field f : fields) {
            names.append(names.length() == 0 ? "\"" : ", \"").append(table.names.get(f)).append('"');
            marks.append(marks.length() == 0 ? "?" : ", ?");
        }
        return verb + " INTO \"" + table.name + "\" (" + names + ") VALUES (" + marks + ")";
    }

    private static String updateSql(TableInfo table, List<Field> fields, String where) {
        StringBuilder sql = new StringBuilder("UPDATE \"").append(table.name).append("\" SET ");
        for (int i = 0; i < fields.size(); i++) {
            sql.append(i == 0 ? "\"" : ", \"").append(table.names.get(fields.get(i))).append("\" = ?");
        }
        if (where != null && where.length() > 0) sql.append(" WHERE ").append(where);
        return sql.toString();
    }

    /** Field values of the entity followed by the extra values. */
    private static Object[] values(TableInfo table, List<Field> fields, Object entity, Object... extra) throws DbException {
        Object[] result = new Object[fields.size() + extra.length];
        for (int i = 0; i < fields.size(); i++) result[i] = table.get(fields.get(i), entity);
        System.arraycopy(extra, 0, result, fields.size(), extra.length);
        return result;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) return "TEXT";
        if (type == byte[].class) return "BLOB";
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) return "REAL";
        return "INTEGER";
    }

    private static final List<Class<?>> STORABLE = Arrays.<Class<?>>asList(boolean.class, Boolean.class, byte[].class,
            byte.class, Byte.class, char.class, Character.class, short.class, Short.class, int.class, Integer.class,
            long.class, Long.class, float.class, Float.class, double.class, Double.class, String.class, Date.class,
            java.sql.Date.class);

    /** Table name, key and columns of one entity class, read by reflection. */
    private static final class TableInfo {
        final Class<?> type;
        final String name;
        Field id;
        String idColumn;
        boolean autoIncrement;
        final List<Field> columns = new ArrayList<Field>();
        final Map<Field, String> names = new HashMap<Field, String>();
        final Map<String, Field> byColumn = new LinkedHashMap<String, Field>();
        boolean exists;

        TableInfo(Class<?> type) throws DbException {
            this.type = type;
            Table t = type.getAnnotation(Table.class);
            name = t == null || t.name().length() == 0 ? type.getName().replace('.', '_') : t.name();
            Field fallbackId = null;
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic() || !STORABLE.contains(f.getType())) {
                        continue;
                    }
                    f.setAccessible(true);
                    Id idAnnotation = f.getAnnotation(Id.class);
                    Column column = f.getAnnotation(Column.class);
                    String columnName = idAnnotation != null ? idAnnotation.column()
                            : column != null ? column.column() : "";
                    names.put(f, columnName.length() == 0 ? f.getName() : columnName);
                    byColumn.put(names.get(f), f);
                    if (idAnnotation != null && id == null) id = f;
                    else if (fallbackId == null && ("id".equals(f.getName()) || "_id".equals(f.getName()))) fallbackId = f;
                    columns.add(f);
                }
            }
            if (id == null) id = fallbackId;
            if (id == null) throw new DbException("no id field in " + type.getName());
            columns.remove(id);
            idColumn = names.get(id);
            Class<?> idType = id.getType();
            autoIncrement = (idType == int.class || idType == Integer.class || idType == long.class || idType == Long.class)
                    && !id.isAnnotationPresent(NoAutoIncrement.class);
        }

        /** Non-key columns with the given names, or all of them when none are given. */
        List<Field> columns(String... columnNames) {
            if (columnNames == null || columnNames.length == 0) return columns;
            List<Field> result = new ArrayList<Field>();
            for (String n : columnNames) {
                Field f = byColumn.get(n);
                if (f != null && f != id) result.add(f);
            }
            return result;
        }

        Object get(Field f, Object entity) throws DbException {
            try {
                return f.get(entity);
            } catch (IllegalAccessException e) {
                throw new DbException(e);
            }
        }

        Object read(Cursor cursor) throws DbException {
            try {
                Constructor<?> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                Object entity = constructor.newInstance();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    Field f = byColumn.get(cursor.getColumnName(i));
                    if (f == null || cursor.isNull(i)) continue;
                    f.set(entity, value(cursor, i, f.getType()));
                }
                return entity;
            } catch (ReflectiveOperationException e) {
                throw new DbException(e);
            }
        }

        private static Object value(Cursor c, int i, Class<?> t) {
            if (t == boolean.class || t == Boolean.class) return c.getInt(i) == 1;
            if (t == byte[].class) return c.getBlob(i);
            if (t == byte.class || t == Byte.class) return (byte) c.getInt(i);
            if (t == char.class || t == Character.class) return (char) c.getInt(i);
            if (t == short.class || t == Short.class) return c.getShort(i);
            if (t == int.class || t == Integer.class) return c.getInt(i);
            if (t == long.class || t == Long.class) return c.getLong(i);
            if (t == float.class || t == Float.class) return c.getFloat(i);
            if (t == double.class || t == Double.class) return c.getDouble(i);
            if (t == Date.class) return new Date(c.getLong(i));
            if (t == java.sql.Date.class) return new java.sql.Date(c.getLong(i));
            return c.getString(i);
        }
    }
}
