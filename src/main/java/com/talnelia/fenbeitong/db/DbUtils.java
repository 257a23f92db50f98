/*
 * Stores plain Java objects in SQLite by reflection. create() keeps one DbUtils per database name.
 * Each public call first goes through table(), which builds a TableInfo once per class (shared by
 * all databases) and runs CREATE TABLE IF NOT EXISTS once per instance. Writes sit between
 * begin(), success() and end(), which open a transaction only after configAllowTransaction(true).
 * Reads run SQL text and turn each row back into a new object through fromCursor. All public
 * instance methods lock on the instance.
 */
package com.talnelia.fenbeitong.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talnelia.fenbeitong.db.annotation.Id;
import com.talnelia.fenbeitong.db.annotation.Unique;
import com.talnelia.fenbeitong.db.exception.DbException;
import com.talnelia.fenbeitong.db.sqlite.Selector;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A small object store over android.database.sqlite: one table per entity class (named after the
 * class), one column per plain field (numbers, boolean, String, Date, byte[]). The key is the
 * field marked @Id, else a field named "id" or "_id"; an int or long key is assigned by the
 * database. Tables are created when first used. Values always go in as parameters.
 */
public class DbUtils {

    /**
     * Called only from the constructor, and only when the database file already had a version
     * other than 0 that differs from the one asked for.
     */
    public interface DbUpgradeListener {
        void onUpgrade(DbUtils db, int oldVersion, int newVersion);
    }

    private static final String DEFAULT_DB_NAME = "fenbeitong.db";
    /**
     * One instance per database name: a later create() with the same name returns the cached
     * object and ignores its version and listener.
     */
    private static final Map<String, DbUtils> daoMap = new HashMap<String, DbUtils>();
    /**
     * Static and shared by every database. It has its own lock because table() is reached from
     * instances that lock on different objects.
     */
    private static final Map<Class<?>, TableInfo> tableInfoMap = new HashMap<Class<?>, TableInfo>();

    private final Context context;
    private final String dbName;
    private SQLiteDatabase database;
    /**
     * Classes whose CREATE TABLE has already run on this instance.
     */
    private final Set<Class<?>> checkedTables = new HashSet<Class<?>>();
    /**
     * When false, each insert, update or delete commits on its own.
     */
    private boolean allowTransaction = false;

    private DbUtils(Context context, String dbName, int dbVersion, DbUpgradeListener listener) {
        this.context = context.getApplicationContext();
        this.dbName = dbName;
        this.database = this.context.openOrCreateDatabase(dbName, 0, null);
        int oldVersion = database.getVersion();
        // Version 0 means a newly created file, so no upgrade runs; the version is stored after
        // the listener. Example: a file at 1 opened with 2 calls onUpgrade(this, 1, 2) and then
        // sets 2.
        if (oldVersion != dbVersion) {
            if (oldVersion != 0 && listener != null) {
                listener.onUpgrade(this, oldVersion, dbVersion);
            }
            database.setVersion(dbVersion);
        }
    }

    public static DbUtils create(Context context) {
        return create(context, DEFAULT_DB_NAME, 1, null);
    }

    /**
     * Static synchronized, so it locks on DbUtils.class, the same lock close() takes before it
     * changes daoMap.
     */
    public static synchronized DbUtils create(Context context, String dbName, int dbVersion, DbUpgradeListener listener) {
        DbUtils dao = daoMap.get(dbName);
        if (dao == null) {
            dao = new DbUtils(context, dbName, dbVersion, listener);
            daoMap.put(dbName, dao);
        }
        return dao;
    }

    public DbUtils configAllowTransaction(boolean allowTransaction) {
        this.allowTransaction = allowTransaction;
        return this;
    }

    public SQLiteDatabase getDatabase() {
        return db();
    }

    /**
     * The open database; reopened when an earlier close() closed it under a holder of this object.
     */
    private synchronized SQLiteDatabase db() {
        // close() may have closed the handle while other code still holds this object. This
        // reopens the same file by name.
        if (!database.isOpen()) {
            database = context.openOrCreateDatabase(dbName, 0, null);
        }
        return database;
    }

    // ---------------------------------------------------------------- writes

    public synchronized void save(Object entity) throws DbException {
        // If insert throws, success() is skipped, and end() then rolls the transaction back when
        // transactions are on.
        begin();
        try {
            insert(entity, false);
            success();
        } finally {
            end();
        }
    }

    /**
     * Saves and sets the key the database assigned on the entity.
     */
    public synchronized boolean saveBindingId(Object entity) throws DbException {
        begin();
        try {
            boolean result = insert(entity, true);
            success();
            return result;
        } finally {
            end();
        }
    }

    public synchronized void saveBindingIdAll(List<?> entities) throws DbException {
        // Null or empty lists return before any transaction starts. With transactions on, one
        // failed insert rolls back the whole list. Without them, the rows before it stay.
        if (entities == null || entities.isEmpty()) return;
        begin();
        try {
            for (Object entity : entities) {
                insert(entity, true);
            }
            success();
        } finally {
            end();
        }
    }

    /**
     * Updates the row with the entity's key, or inserts it (binding a new key) when it has none.
     */
    public synchronized void saveOrUpdate(Object entity) throws DbException {
        begin();
        try {
            TableInfo table = table(entity.getClass());
            Object idValue = table.getIdValue(entity);
            // Autoincrement keys: update the row with the key, and insert when there is no key or
            // no row matched. Example: id 5 whose row was deleted updates 0 rows, so it is
            // inserted, the key column is left out, and the new key (say 6) is written back to the
            // entity.
            if (table.autoIncrement) {
                if (idValue != null) {
                    ContentValues values = table.toValues(entity, false);
                    int rows = db().update(quote(table.name), values, quote(table.idColumn) + "=?",
                            new String[]{String.valueOf(idValue)});
                    if (rows == 0) {
                        insert(entity, true);
                    }
                } else {
                    insert(entity, true);
                }
            } else {
                // Other keys: REPLACE with the key included. A row with the same key, or the same
                // value in a UNIQUE column, is replaced.
                if (db().replace(quote(table.name), null, table.toValues(entity, true)) == -1) {
                    throw new DbException("replace failed: " + table.name);
                }
            }
            success();
        } finally {
            end();
        }
    }

    public synchronized void delete(Object entity) throws DbException {
        // A null entity does nothing. A missing key throws before any transaction is opened.
        if (entity == null) return;
        TableInfo table = table(entity.getClass());
        Object idValue = table.getIdValue(entity);
        if (idValue == null) {
            throw new DbException("this entity[" + entity.getClass() + "]'s id value is null");
        }
        begin();
        try {
            db().delete(quote(table.name), quote(table.idColumn) + "=?", new String[]{String.valueOf(idValue)});
            success();
        } finally {
            end();
        }
    }

    public synchronized void deleteAll(Class<?> entityType) throws DbException {
        TableInfo table = table(entityType);
        begin();
        try {
            // Removes rows only; the table stays.
            db().delete(quote(table.name), null, null);
            success();
        } finally {
            end();
        }
    }

    // ---------------------------------------------------------------- reads

    public synchronized <T> T findById(Class<T> entityType, Object idValue) throws DbException {
        TableInfo table = table(entityType);
        // The key is bound as its String.valueOf text, like every other key match in this class.
        List<T> list = query(entityType, "SELECT * FROM " + quote(table.name) + " WHERE "
                + quote(table.idColumn) + "=? LIMIT 1", new String[]{String.valueOf(idValue)});
        return list.isEmpty() ? null : list.get(0);
    }

    public synchronized <T> List<T> findAll(Class<T> entityType) throws DbException {
        return findAll(Selector.from(entityType));
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> List<T> findAll(Selector selector) throws DbException {
        // Unchecked: the caller's T must match the selector's class, or the cast fails later where
        // the list is used.
        Class<T> entityType = (Class<T>) selector.getEntityType();
        // Called for its side effect, so the table exists before the selector's SELECT runs.
        table(entityType);
        return query(entityType, selector.toString(), null);
    }

    public synchronized void close() {
        synchronized (DbUtils.class) {
            // Only the cached instance is removed, so the next create() with this name opens a new
            // one; this object can still reopen through db().
            if (daoMap.get(dbName) == this) {
                daoMap.remove(dbName);
            }
        }
        database.close();
    }

    // ---------------------------------------------------------------- internals

    public static String getTableName(Class<?> entityType) {
        // Dots and '$' become '_'. Example: a.b.Order$Item becomes a_b_Order_Item. Selector builds
        // its FROM clause from this name too.
        return entityType.getName().replace('.', '_').replace('$', '_');
    }

    private static String quote(String name) {
        return "\"" + name + "\"";
    }

    /**
     * begin, success and end do nothing unless transactions are allowed.
     */
    private void begin() {
        if (allowTransaction) db().beginTransaction();
    }

    private void success() {
        if (allowTransaction) db().setTransactionSuccessful();
    }

    private void end() {
        if (allowTransaction) db().endTransaction();
    }

    private boolean insert(Object entity, boolean bindId) throws DbException {
        TableInfo table = table(entity.getClass());
        // An autoincrement key is always left to the database, so saving a loaded entity again
        // adds a new row.
        ContentValues values = table.toValues(entity, !table.autoIncrement);
        long rowId;
        try {
            // insertOrThrow reports failures as exceptions, which are wrapped in DbException.
            rowId = db().insertOrThrow(quote(table.name), null, values);
        } catch (Exception e) {
            throw new DbException(e);
        }
        // Only autoincrement keys are bound back, and only when the caller asks.
        if (bindId && table.autoIncrement) {
            table.setIdValue(entity, rowId);
        }
        return rowId != -1;
    }

    private <T> List<T> query(Class<T> entityType, String sql, String[] args) throws DbException {
        TableInfo table = table(entityType);
        List<T> result = new ArrayList<T>();
        Cursor cursor = null;
        try {
            cursor = db().rawQuery(sql, args);
            while (cursor.moveToNext()) {
                result.add(table.<T>fromCursor(cursor));
            }
        } catch (DbException e) {
            throw e;
        } catch (Exception e) {
            throw new DbException(e);
        } finally {
            if (cursor != null) cursor.close();
        }
        return result;
    }

    private TableInfo table(Class<?> entityType) throws DbException {
        TableInfo table;
        synchronized (tableInfoMap) {
            table = tableInfoMap.get(entityType);
            if (table == null) {
                table = new TableInfo(entityType);
                tableInfoMap.put(entityType, table);
            }
        }
        // If CREATE TABLE fails, the class is not marked as checked, so the next call tries again.
        if (!checkedTables.contains(entityType)) {
            try {
                db().execSQL(table.createSql());
            } catch (Exception e) {
                throw new DbException(e);
            }
            checkedTables.add(entityType);
        }
        return table;
    }

    /**
     * Columns of one entity class.
     */
    private static class TableInfo {
        final Class<?> type;
        final String name;
        final Map<String, Field> columns = new LinkedHashMap<String, Field>();
        final Set<String> uniqueColumns = new HashSet<String>();
        String idColumn;
        Field idField;
        boolean autoIncrement;

        /**
         * Walks from the class up through its superclasses. A column name already taken is
         * skipped, so a subclass field hides a superclass field with the same column.
         */
        TableInfo(Class<?> type) throws DbException {
            this.type = type;
            this.name = getTableName(type);
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int mod = field.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                            || !isSupported(field.getType())) {
                        continue;
                    }
                    Id id = field.getAnnotation(Id.class);
                    // @Id(column) renames only the key column; every other column uses the field
                    // name.
                    String column = id != null && id.column().length() > 0 ? id.column() : field.getName();
                    if (columns.containsKey(column)) continue;
                    field.setAccessible(true);
                    columns.put(column, field);
                    if (field.getAnnotation(Unique.class) != null) uniqueColumns.add(column);
                    // The first @Id field found is the key; a later @Id field stays an ordinary
                    // column.
                    if (id != null && idField == null) {
                        idField = field;
                        idColumn = column;
                    }
                }
            }
            if (idField == null) {
                // Without @Id, "id" is used before "_id".
                for (String candidate : new String[]{"id", "_id"}) {
                    Field field = columns.get(candidate);
                    if (field != null) {
                        idField = field;
                        idColumn = candidate;
                        break;
                    }
                }
            }
            if (idField == null) {
                throw new DbException("no id field in " + type.getName());
            }
            Class<?> idType = idField.getType();
            // int and long keys (primitive or boxed) are autoincrement. Any other key type, such
            // as String, becomes a TEXT primary key that the caller sets.
            autoIncrement = idType == int.class || idType == Integer.class
                    || idType == long.class || idType == Long.class;
        }

        String createSql() {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(name)).append(" (");
            // The key column comes first. The other columns follow in the LinkedHashMap's order,
            // which is the order the fields were found.
            sql.append(quote(idColumn)).append(autoIncrement ? " INTEGER PRIMARY KEY AUTOINCREMENT" : " TEXT PRIMARY KEY");
            for (Map.Entry<String, Field> e : columns.entrySet()) {
                if (e.getKey().equals(idColumn)) continue;
                // boolean, Date and all integer types are stored as INTEGER.
                sql.append(", ").append(quote(e.getKey())).append(' ').append(sqlType(e.getValue().getType()));
                if (uniqueColumns.contains(e.getKey())) sql.append(" UNIQUE");
            }
            return sql.append(')').toString();
        }

        /**
         * The key value, or null when the entity has none yet (an autoincrement key of 0).
         */
        Object getIdValue(Object entity) throws DbException {
            try {
                Object value = idField.get(entity);
                // An autoincrement key of 0 counts as unset. An int field left at its default 0
                // therefore makes saveOrUpdate insert.
                if (autoIncrement && value != null && ((Number) value).longValue() == 0) {
                    return null;
                }
                return value;
            } catch (IllegalAccessException e) {
                throw new DbException(e);
            }
        }

        void setIdValue(Object entity, long rowId) throws DbException {
            try {
                Class<?> t = idField.getType();
                if (t == int.class || t == Integer.class) {
                    // int keys get the row id narrowed to int; long keys get it as it is.
                    idField.set(entity, (int) rowId);
                } else {
                    idField.set(entity, rowId);
                }
            } catch (IllegalAccessException e) {
                throw new DbException(e);
            }
        }

        ContentValues toValues(Object entity, boolean withId) throws DbException {
            ContentValues values = new ContentValues();
            try {
                for (Map.Entry<String, Field> e : columns.entrySet()) {
                    // withId false leaves the key column out, so the database assigns it.
                    if (!withId && e.getKey().equals(idColumn)) continue;
                    put(values, e.getKey(), e.getValue().get(entity));
                }
            } catch (IllegalAccessException e) {
                throw new DbException(e);
            }
            return values;
        }

        @SuppressWarnings("unchecked")
        <T> T fromCursor(Cursor cursor) throws DbException {
            try {
                // Needs a no-argument constructor of any visibility. Fields with no matching
                // column or a NULL value keep the values the constructor gave them.
                java.lang.reflect.Constructor<?> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                Object entity = constructor.newInstance();
                for (Map.Entry<String, Field> e : columns.entrySet()) {
                    int index = cursor.getColumnIndex(e.getKey());
                    if (index < 0 || cursor.isNull(index)) continue;
                    Field field = e.getValue();
                    field.set(entity, read(cursor, index, field.getType()));
                }
                return (T) entity;
            } catch (Exception e) {
                throw new DbException(e);
            }
        }

        private static boolean isSupported(Class<?> t) {
            // Primitives except char and void, their wrappers except Character, String, Date and
            // byte[]. Fields of any other type are not stored at all.
            return t.isPrimitive() && t != char.class && t != void.class
                    || t == Integer.class || t == Long.class || t == Short.class || t == Byte.class
                    || t == Boolean.class || t == Float.class || t == Double.class
                    || t == String.class || t == Date.class || t == byte[].class;
        }

        private static String sqlType(Class<?> t) {
            if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
            if (t == String.class) return "TEXT";
            if (t == byte[].class) return "BLOB";
            return "INTEGER";
        }

        /**
         * Boolean is stored as 1 or 0, Date as epoch milliseconds, Float and Double as double,
         * other numbers as long, and byte[] as a blob. Example: new Date(1000) is stored as 1000.
         */
        private static void put(ContentValues values, String key, Object value) {
            if (value == null) {
                values.putNull(key);
            } else if (value instanceof Boolean) {
                values.put(key, ((Boolean) value) ? 1 : 0);
            } else if (value instanceof Date) {
                values.put(key, ((Date) value).getTime());
            } else if (value instanceof Float || value instanceof Double) {
                values.put(key, ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                values.put(key, ((Number) value).longValue());
            } else if (value instanceof byte[]) {
                values.put(key, (byte[]) value);
            } else {
                values.put(key, value.toString());
            }
        }

        /**
         * Reverses put(): any nonzero integer reads as true, and a Date is rebuilt from its
         * milliseconds.
         */
        private static Object read(Cursor cursor, int index, Class<?> t) {
            if (t == int.class || t == Integer.class) return cursor.getInt(index);
            if (t == long.class || t == Long.class) return cursor.getLong(index);
            if (t == short.class || t == Short.class) return cursor.getShort(index);
            if (t == byte.class || t == Byte.class) return (byte) cursor.getInt(index);
            if (t == boolean.class || t == Boolean.class) return cursor.getInt(index) != 0;
            if (t == float.class || t == Float.class) return cursor.getFloat(index);
            if (t == double.class || t == Double.class) return cursor.getDouble(index);
            if (t == Date.class) return new Date(cursor.getLong(index));
            if (t == byte[].class) return cursor.getBlob(index);
            return cursor.getString(index);
        }
    }
}
