/*
 * Image message row. It sizes the picture from the message's compressed dimensions and colors the
 * bubble and name by whether the current user sent the message. It then loads the image from the
 * best available path. getContentLayoutId and initViews are called from the ContentViewHolder
 * constructor, so the view fields are set before bindContent runs. The status text gets wording
 * that depends on the sender, plus a ClickHandler built from the message.
 */
package app.chat.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.chat.ChatMessageInfo;
import app.chat.ImageUtils;
import app.ui.ClickHandler;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.UserUtils;

import java.util.Base64;

public final class ImageMessageViewHolder extends MessageViewHolder {
    public static final int TYPE_IMAGE = 0;

    public ImageView imageView;
    public RelativeLayout bubbleLayout2;
    public TextView statusText,nameText;

    public ImageMessageViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final int getContentLayoutId() {
        //返回当前单元布局的id
        return R.layout.chat_adapter_message_image_content;
    }

    @Override
    public final void initViews() {
        // 初始化图片显示控件
        imageView = itemView.findViewById(R.id.iv_image_show);
        statusText = itemView.findViewById(R.id.tv_status);
        nameText = itemView.findViewById(R.id.tv_name);
        bubbleLayout2 = itemView.findViewById(R.id.bubble_layout2);
    }

    /**
     * Same Base64-then-XOR-0x6F routine as the download callbacks, returning a String in the
     * default charset.
     */
    public static String decodeString(String input) {
        Base64.Decoder decoder = Base64.getDecoder();
        byte[] decoded = decoder.decode(input);
        for (int i = 0; i < decoded.length; i++) {
            decoded[i] ^= 0x6F; // 异或解码
        }
        return new String(decoded);
    }


    @Override
    public final void bindContent(int position, ChatMessageInfo msg) {
        // Clearing the container background leaves the bubble drawable set below as the only
        // background.
        contentContainer.setBackground(null);

        // 获取原对象
        ViewGroup.LayoutParams llp = imageView.getLayoutParams();

        //这个是压缩后的尺寸
        if(msg.getWidthCompress() != 0 && msg.getHeightCompress() != 0){
            // This runs only when both compressed sizes are non-zero; otherwise the params keep
            // their current values. The longer side is fixed at 540 pixels and the other side is
            // scaled with integer division. For example, 1080x720 gives 540x360, 720x1080 gives
            // 360x540, and a square image takes the else branch at 540x540.
            if(msg.getWidthCompress() > msg.getHeightCompress()){
                llp.width = 540;
                llp.height = 540 * msg.getHeightCompress() / msg.getWidthCompress();
            }else{
                llp.width = 540  * msg.getWidthCompress() / msg.getHeightCompress();
                llp.height = 540;
            }
        }


        // 设置宽高到原对象
        imageView.setLayoutParams(llp);




        // Assumes the image view's grandparent is a FrameLayout; any other layout there makes this
        // cast throw ClassCastException. The padding is in raw pixels.
        FrameLayout relativeLayout = (FrameLayout) imageView.getParent().getParent();
        relativeLayout.setPadding(17,0,13,0);

        // 判断是否为发送消息
        if (msg.getSender().equals(UserUtils.getSavedId())) { //显示发送的消息
            //发送的消息
            nameText.setTextColor(MyApplication.instance.getResources().getColor(com.valtazo.library.R.color.white));
            // A sender equal to the saved user id means the current user sent the message: white
            // name on a blue bubble. Otherwise the name is black on a white bubble.
            bubbleLayout2.setBackgroundResource(R.drawable.thunderpush_message_bubble_blue);
        } else {
            //接收的消息
            nameText.setTextColor(MyApplication.instance.getResources().getColor(R.color.black));
            bubbleLayout2.setBackgroundResource(R.drawable.thunderpush_message_bubble_white);
        }

        // The path starts as the message's file path and is replaced by ImageUtils.getImagePath's
        // result when that is non-empty, so the latter wins. When both are empty nothing is loaded
        // and the image view is left untouched.
        String contentString = "";
        if(!TextUtils.isEmpty(msg.getFilePath())){ //判断外部路径是否为空
            contentString = msg.getFilePath();
        }

        // getExtra must be non-null, since toString is called on it directly.
        nameText.setText(msg.getExtra().toString());

        String contentSS = ImageUtils.getImagePath(msg);
        if(!TextUtils.isEmpty(contentSS)){ //判断外部路径是否为空
            contentString = contentSS;
        }

        if(!TextUtils.isEmpty(contentString)){ //判断外部路径是否为空
            ImageLoader.getInstance().load(MyApplication.instance, imageView, contentString);
        }

        // 判断是否为发送消息
        if (msg.getSender().equals(UserUtils.getSavedId())) { //显示发送的消息
            // Repeats the sender test above to choose the status wording. The ClickHandler then
            // receives the message and the fixed value 3.
            statusText.setText(MyApplication.instance.getString(R.string.reapply));
        } else {
            statusText.setText(MyApplication.instance.getString(R.string.agree_add));
        }

        // 为 statusText 设置点击事件
        statusText.setOnClickListener(new ClickHandler(msg,3));

        return;

    }
}
