/**
 * Called back by MyBaseTimer when its delay has passed.
 */
interface TimerInterface {

	void task(int num);
}
