package android.ss.com.vboost.request;

/**
 * 定义请求优先级 当前支持4种优先级
 * 1. 先进先出，先入先出
 * 2. 后进先出，后入先出
 * 3. 小任务优先，比较优先级
 * 4. 大任务优先，比较优先级
 */
enum QueueOrder {
    FIFO(0),
    LIFO(1),
    SMALL(2),
    LAGER(3);

    QueueOrder(int value) {}
}
