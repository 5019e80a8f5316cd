package app.common;

/**
 * 空类
 */
@SuppressWarnings("unused")
class EmptyHolder {
}
