/*
 * Lists the column types, each pairing a lowercase identifier with a Kotlin class name and an SQL
 * type.
 */
package be.melratro

enum class ColumnType(val ktormType: String, val kotlinType: String, val sqlType: String) {
    BOOLEAN("boolean", "Boolean", "boolean"),

    // Ints
    INT("int", "Int", "int"),
    SHORT("short", "Short", "smallint"),
    LONG("long", "Long", "bigint"),

    // Floats
    FLOAT("float", "Float", "float"),
    DOUBLE("double", "Double", "double"),
    DECIMAL("decimal", "BigDecimal", "decimal"),

    // Generic
    VARCHAR("varchar", "String", "varchar"),
    TEXT("text", "String", "text"),

    // Bytes
    BLOB("blob", "ByteArray", "blob"),
    BYTES("bytes", "ByteArray", "bytes"),

    // timestamps
    JDBC_TIMESTAMP("jdbcTimestamp", "Timestamp", "timestamp"),
    JDBC_DATE("jdbcDate", "Date", "date"),
    JDBC_TIME("jdbcTime", "Time", "time"),

    TIMESTAMP("timestamp", "Instant", "timestamp"),
    DATETIME("datetime", "LocalDateTime", "datetime"),
    DATE("date", "LocalDate", "date"),
    TIME("time", "LocalTime", "time"),

    // other time types
    MONTHDAY("monthDay", "MonthDay", "varchar"),
    YEARMONTH("yearMonth", "YearMonth", "varchar"),
    YEAR("year", "Year", "int"),

    // special
    ENUM("enum", "Enum", "enum"),

    UUID("uuid", "UUID", "uuid");

}
