/*
 * The constructor first creates empty direct buffers, then loads both shader sources from
 * resources, compiles, links, and queries locations. If either compile or the link fails,
 * programId stays 0 and every later location query runs against program 0. uploadVertices replaces
 * both buffers wholesale. TrailRenderer calls it while holding RenderConstants.lock.
 */
package render.slide;

import util.Logger2;

import android.opengl.GLES20;
import android.util.Log;

import com.lantelor.lovespouse.module.home.slide_control.MySurfaceView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Base64;

/**
 * Builds the GL program from a vertex and a fragment shader source and holds
 * the vertex and texture-coordinate buffers together with the attribute and
 * uniform locations.
 */
public final class ShaderProgram {

    /**
     * Locations come straight from GL, where -1 means the name is not active in the program.
     */
    public int programId, positionLocation, colorLocation,
            modelViewLocation, projectionLocation,
            texCoordLocation;
    public FloatBuffer vertexBuffer, texCoordBuffer;//XYZ值
    /**
     * Number of complete XYZ triples in vertexBuffer.
     */
    public int vertexCount = 0;

    /**
     * Only the vertex source is kept in a field. The fragment source lives only in the
     * constructor.
     */
    public String vertexSource;

    /**
     * Base64-decodes s, XORs each byte with 0x6F, and builds the String with the default charset.
     */
    public static String xorDecode(String s) {

        byte[] d = Base64.getDecoder().decode(s);

        for (int i = 0; i < d.length; i++) {
            d[i] = (byte) (d[i] ^ 0x6F);
        }

        return new String(d);

    }


    public ShaderProgram(MySurfaceView mySurfaceView) {
        float[] emptyVertices = new float[0];
        // GL reads vertex data from direct buffers in native byte order. These start with zero
        // capacity and stay empty until uploadVertices runs.
        ByteBuffer vb = ByteBuffer.allocateDirect(emptyVertices.length * 4);//byte 1  char 2   int 4
        vb.order(ByteOrder.nativeOrder());
        vertexBuffer = vb.asFloatBuffer();//创建新的buffer
        vertexBuffer.put(emptyVertices);
        vertexBuffer.position(0);

        float[] emptyTexCoords = new float[0];
        ByteBuffer tb = ByteBuffer.allocateDirect(emptyTexCoords.length * 4);
        tb.order(ByteOrder.nativeOrder());
        texCoordBuffer = tb.asFloatBuffer();
        texCoordBuffer.put(emptyTexCoords);
        texCoordBuffer.position(0);

        vertexSource = Logger2.loadShaderSource(mySurfaceView.getResources(), xorDecode(xorDecode(xorDecode(""))));//加载
        String fragmentSource = Logger2.loadShaderSource(mySurfaceView.getResources(), xorDecode(xorDecode(xorDecode(""))));


        // A zero result skips linking and leaves programId at its default 0.
        int vertexShader = Logger2.compileShader(GLES20.GL_VERTEX_SHADER, vertexSource);//顶点编译
        if (vertexShader != 0)
        {
            int fragmentShader = Logger2.compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);//片元编译
            if (fragmentShader != 0) {
                int program = GLES20.glCreateProgram();//创建一个空的OpenGLES程序


                // glCreateProgram returns 0 on error, and in that case 0 is stored as programId.
                if (program != 0) {

                    // add the vertex shader to program
                    GLES20.glAttachShader(program, vertexShader);//加入到程序
                    // Checks for a GL error after each attach, so a failure shows up at the step
                    // that caused it.
                    Logger2.checkGlError(Logger2.decodeString(Logger2.decodeString(Logger2.decodeString(""))));

                    // add the fragment shader to program
                    GLES20.glAttachShader(program, fragmentShader);//加入到程序

                    Logger2.checkGlError(Logger2.decodeString(Logger2.decodeString(Logger2.decodeString(""))));


                    // 连接程序
                    GLES20.glLinkProgram(program);

                    // glGetProgramiv writes the status into the first slot of this one-element
                    // array.
                    int[] linkStatus = new int[1];
                    GLES20.glGetProgramiv(program,
                            GLES20.GL_LINK_STATUS, linkStatus, 0);

                    // If the link failed, delete the program


                    if (linkStatus[0] != GLES20.GL_TRUE) {
                        // The link-failure message is logged first, then the program info log that
                        // holds GL's reason.
                        Log.e(Logger2.decodeString(Logger2.decodeString(Logger2.decodeString(""))), Logger2.decodeString(Logger2.decodeString(Logger2.decodeString(""))));


                        Log.e(Logger2.decodeString(Logger2.decodeString(Logger2.decodeString(""))), GLES20.glGetProgramInfoLog(program));


                        // Deleting and zeroing means programId never holds a handle to an unlinked
                        // program.
                        GLES20.glDeleteProgram(program);

                        program = 0;
                    }
                }
                // This line is reached only when both shaders compiled.
                programId = program;
            }
        }

        // These queries run even when programId is 0, and GL then returns -1 for each.
        positionLocation = GLES20.glGetAttribLocation(programId, xorDecode(xorDecode(xorDecode(""))));
        texCoordLocation = GLES20.glGetAttribLocation(programId, xorDecode(xorDecode(xorDecode(""))));
        modelViewLocation = GLES20.glGetUniformLocation(programId, xorDecode(xorDecode(xorDecode(""))));
        projectionLocation = GLES20.glGetUniformLocation(programId, xorDecode(xorDecode(xorDecode(""))));
        colorLocation = GLES20.glGetUniformLocation(programId, xorDecode(xorDecode(xorDecode(""))));
    }


    /**
     * vertexCount comes from integer division: 12 floats give 4 vertices, and 13 floats also give
     * 4. Each call allocates new direct buffers at 4 bytes per float. clear, put and position(0)
     * leave each buffer rewound for GL to read from the start.
     */
    public final void uploadVertices(float[] vertices, float[] texCoords) {


        vertexCount = vertices.length / 3;
        ByteBuffer vb = ByteBuffer.allocateDirect(vertices.length * 4);//float 是4的字节来的
        vb.order(ByteOrder.nativeOrder());//本地字节序
        vertexBuffer = vb.asFloatBuffer();
        vertexBuffer.clear();
        vertexBuffer.put(vertices);
        vertexBuffer.position(0);

        ByteBuffer tb = ByteBuffer.allocateDirect(texCoords.length * 4);
        tb.order(ByteOrder.nativeOrder());
        texCoordBuffer = tb.asFloatBuffer();
        texCoordBuffer.clear();
        texCoordBuffer.put(texCoords);
        texCoordBuffer.position(0);
    }


}
