package render.slide;

/**
 * Background thread for {@link TrailRenderer}. While the mode is 1 it lowers
 * the third value of each point, removes points that reach zero and
 * re-uploads the rest, then sleeps for 10 ms.
 */
public final class TrailUpdater extends Thread {

    public final TrailRenderer trail;

    public final float decayRate;

    public volatile boolean active;

    public int mode;

    public TrailUpdater(TrailRenderer trail) {
        this.trail = trail;
        this.decayRate = 0.05f;
        this.active = true;
        this.mode = 0;
    }

    @Override
    public final void run() {
        while (active) {
            try {
                if (this.mode == 1) {
                    if (trail.points.size() != 0) {
                        for (int i = 0; i < trail.points.size(); i++) {

                            //淡出 0.05
                            ((float[]) trail.points.get(i))[2] -= decayRate;//渐变
                            if (((float[]) trail.points.get(i))[2] <= 0f) {//值小于等于0

                                trail.points.remove(i);
                            }
                        }
                        // upload vertex/texcoord data
                        trail.uploadPoints();//上传数据位置
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Thread.sleep(10);//睡眠10豪秒
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
