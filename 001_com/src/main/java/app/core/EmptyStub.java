package app.core;

/**
 * 功能描述 ：空实现类
 */
public class EmptyStub {
}
