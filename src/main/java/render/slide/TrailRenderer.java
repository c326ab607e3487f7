package render.slide;

import android.opengl.GLES20;

import java.util.ArrayList;

/**
 * Holds the trail points and hands them to a {@link ShaderProgram}. A
 * {@link TrailUpdater} thread decays the points and removes exhausted ones.
 */
public final class TrailRenderer {
    public final ShaderProgram renderer;
    public final float lineWidth;
    public final float scale;
    public final TrailUpdater updater;
    public final float decayRate;
    public final float[] color;//RGBA颜色值
    public final int blendEquation;//混合方程或混合函数
    public final int blendSrc;//源混合因子
    public final int blendDst;//目标混合因子

    public float phase = 0f;//浮点数值


    public final int mode;
    public final ArrayList points;//坐标点保存

    public TrailRenderer(ShaderProgram shaderProg, int mode) {
        points = new ArrayList(60);//坐标数量初始化60个
        this.phase = 0f;//初始化参数为0

        this.renderer = shaderProg;

        this.lineWidth = 0.06f;


        this.scale = 1.5f;

        this.decayRate = 0.05f;

        this.mode = mode;//模式保存

        this.color = RenderConstants.defaultColor;//颜色 359  329  913

        this.blendEquation = GLES20.GL_FUNC_ADD;//加法
        this.blendSrc = GLES20.GL_SRC_ALPHA;//源因子Alpha
        this.blendDst = GLES20.GL_ONE;//目标因子1

        updater = new TrailUpdater(this);//线程构造
        updater.start();//启动线程
    }

    public final void uploadPoints() {//上传点
        float[] vertexData = new float[3 * points.size()];
        for (int i = 0; i < points.size(); i++) {
            vertexData[i * 3 + 0] = ((float[]) points.get(i))[0];//顶
            vertexData[i * 3 + 1] = ((float[]) points.get(i))[1];//顶
            vertexData[i * 3 + 2] = ((float[]) points.get(i))[2];//顶
        }

        float[] texCoords = new float[2 * points.size()];
        float uStep = 1.0f / (float) (points.size() / 2 - 1);
        for (int i = 0; i < points.size() / 2; i++) {
            float u = i * uStep;
            texCoords[i * 4 + 0] = u;
            texCoords[i * 4 + 1] = 0f;
            texCoords[i * 4 + 2] = u;
            texCoords[i * 4 + 3] = 1f;
        }

        // upload vertex/texcoord data
        synchronized (RenderConstants.lock) {
            renderer.uploadVertices(vertexData, texCoords);
        }
    }


}
