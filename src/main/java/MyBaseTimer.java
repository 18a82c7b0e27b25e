import java.util.Timer;
import java.util.TimerTask;

/**
 * A one-shot task that calls TimerInterface.task(num) once after a delay.
 */
class MyBaseTimer extends TimerTask {

	private static Timer timer;

	private final TimerInterface target;
	private final int num;

	MyBaseTimer(TimerInterface target, int num) {
		this.target = target;
		this.num = num;
	}

	public void run() {
		target.task(num);
	}

	/**
	 * Calls target.task(num) once, delay milliseconds from now.
	 */
	static synchronized MyBaseTimer schedule(long delay, TimerInterface target, int num) {
		if (timer == null) {
			timer = new Timer();
		}
		MyBaseTimer task = new MyBaseTimer(target, num);
		timer.schedule(task, delay);
		return task;
	}
}
