/*
 * Builds the SELECT text for one entity class. DbUtils.findAll runs toString() and maps the rows
 * back to objects.
 */
package com.talnelia.fenbeitong.db.sqlite;

import com.talnelia.fenbeitong.db.DbUtils;

/**
 * A SELECT over the table of one entity class: a where expression, order and limit.
 */
public class Selector {

    private final Class<?> entityType;
    private String whereExpr;
    private String orderBy;
    /**
     * 0 or less means no LIMIT clause.
     */
    private int limit = 0;

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    /**
     * Where clause, as SQL text. A second call joins the two with AND.
     */
    public Selector expr(String expr) {
        // Calls combine with AND: expr("a=1").expr("b=2") gives "(a=1) AND (b=2)".
        whereExpr = whereExpr == null ? expr : "(" + whereExpr + ") AND (" + expr + ")";
        return this;
    }

    public Selector orderBy(String columnName) {
        return orderBy(columnName, false);
    }

    public Selector orderBy(String columnName, boolean desc) {
        // The column is double-quoted. Each call adds one more sort key, as in "\"a\", \"b\"
        // DESC".
        String order = "\"" + columnName + "\"" + (desc ? " DESC" : "");
        orderBy = orderBy == null ? order : orderBy + ", " + order;
        return this;
    }

    public Selector limit(int limit) {
        this.limit = limit;
        return this;
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    @Override
    public String toString() {
        StringBuilder sql = new StringBuilder("SELECT * FROM \"")
                .append(DbUtils.getTableName(entityType)).append('"');
        // A null or empty where expression adds no WHERE.
        if (whereExpr != null && whereExpr.length() > 0) {
            sql.append(" WHERE ").append(whereExpr);
        }
        if (orderBy != null) {
            sql.append(" ORDER BY ").append(orderBy);
        }
        if (limit > 0) {
            sql.append(" LIMIT ").append(limit);
        }
        return sql.toString();
    }
}
