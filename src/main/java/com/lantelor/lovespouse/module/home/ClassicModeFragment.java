/*
 * Builds a list of grouped control buttons for the device mode set through setMode, and sends a
 * button's start or stop command when the button is toggled. The first onResume turns the mode
 * into one to three sections using buildSection and the add helpers, then hands them to a
 * NestedRecyclerAdapter. The adapter's listener sends selections to playItem and deselections to
 * playItemAlt. These pick a transport from the MyApplication flags: a call invite through playUrl,
 * BLE advertising, or DeviceCommands.sendCommand. Tapping the change icon rebuilds the adapter in
 * its other style over the same sections and selection map, and hiding the fragment refreshes the
 * list and sends a closing command over the active transport.
 */
package com.lantelor.lovespouse.module.home;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.NestedRecyclerAdapter;
import app.ble.BleAdvertiser;
import app.ble.DeviceCommands;
import app.base2.BaseFragment;
import app.base2.DeviceInfoHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.ButtonGroup;
import com.lantelor.lovespouse.common.bean.ControlButton;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.TypingRecorder;

import util.Logger2;
import text.EditTextUtils;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;

public class ClassicModeFragment extends BaseFragment {

    @BindView(R.id.iv_change)
    ImageView ivChange;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Replaced by each onResume build and each style toggle; setUserVisibleHint touches it only
     * when it is non-null.
     */
    public NestedRecyclerAdapter adapter;
    /**
     * onResume replaces this list once, and every adapter built afterwards, plus the refresh in
     * setUserVisibleHint, uses that same instance.
     */
    public ArrayList<ButtonGroup> sections = new ArrayList<>();
    /**
     * Read only during the first onResume, so setMode must run before it. Values with no case,
     * including the default 0, produce an empty section list.
     */
    public int mode;
    /**
     * Passed as the adapter's boolean style argument. It starts false, which matches the adapter
     * onResume builds, so the first tap switches to the true style.
     */
    public boolean changed = false;
    /**
     * Set on the first onResume so sections and the adapter are built once per fragment instance;
     * later resumes return early and keep the existing adapter.
     */
    public boolean loaded = false;
    /**
     * The same map instance goes to every adapter built here, so whatever the adapter keeps in it
     * carries over when onClickView swaps adapters.
     */
    public final HashMap<String, HashSet<Integer>> selectedIds = new HashMap<>();
    /**
     * Read by playUrl as a guard and by setUserVisibleHint to pick the closing command under the
     * call-invite transport.
     */
    public ControlButton currentItem;

    /**
     * Base64-decodes the text and XORs every byte with 0x6f.
     */
    public static String decodeContent(String s) {
        // The basic java.util.Base64 decoder throws IllegalArgumentException on input that is not
        // valid Base64, and that exception escapes to the caller.
        byte[] bytes = Base64.getDecoder().decode(s);
        for (int i = 0; i < bytes.length; i++) {
            // XOR with the same key undoes itself: 0x41 ^ 0x6f gives 0x2e, and 0x2e ^ 0x6f gives
            // 0x41 again.
            bytes[i] ^= 0x6f;
        }
        // The bytes are turned into text with the platform default charset. The nested calls
        // elsewhere in this file feed each layer's result to the next as Base64 input, so each
        // inner result must itself be valid Base64.
        return new String(bytes);
    }

    @Override
    public final int getLayoutId() {
        // Returned as a literal resource id. That layout must contain iv_change and recyclerView,
        // or the required ButterKnife bindings in initView2 fail.
        return 2131493103;
    }

    @Override
    public final void initEvents() {

    }

    @Override
    public final void initListeners() {

    }

    @Override
    public final void initData() {

    }

    @Override
    public final void initView2(View view) {
        // Binds ivChange and recyclerView and wires onClickView. This must happen before onResume
        // uses recyclerView, or that call meets a null field.
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.iv_change})
    public void onClickView(View view) {

        switch (view.getId()) {
            case R.id.ivChange:

                // Flipping before the adapter is built means the style passed below is always the
                // opposite of the one currently shown.
                changed = !changed;

                // Dropping pooled view holders keeps holders created for the old style from being
                // reused by the adapter that replaces it.
                recyclerView.getRecycledViewPool().clear();

                // false rebuilds the style onResume uses, true the other one, and the icon changes
                // with it. The sections and selection map are reused rather than rebuilt.
                if (!changed) {
                    adapter = new NestedRecyclerAdapter(getActivity(), sections, false, selectedIds);
                    ivChange.setImageResource(2131624285);
                } else {
                    adapter = new NestedRecyclerAdapter(getActivity(), sections, true, selectedIds);
                    ivChange.setImageResource(2131624284);
                }

                // Each new adapter needs its own listener, otherwise taps on the rebuilt list
                // would send nothing. selected sends the start command and deselected sends the
                // stop command.
                adapter.listener = (group, index, item, selected) -> { if (selected) playItem(item); else playItemAlt(item); };
                // Stable ids are turned on only for adapters built here, not for the first one
                // built in onResume.
                adapter.setHasStableIds(true);
                recyclerView.setAdapter(adapter);

                // A new ClassicModeLayoutListener, holding this fragment, is added to the view
                // tree observer on every toggle.
                recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ClassicModeLayoutListener(this));

                break;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // After the first build this return keeps the adapter, its selections and the style chosen
        // by toggling unchanged across pause and resume.
        if (loaded) {
            return;
        }

        loaded = true;

        sections = new ArrayList<>();

        // Each mode maps to section types plus title string ids, and several modes share a
        // mapping: 1, 11 and 7 give one type 1 section, and 3 and 6 give types 2 and 3. As a
        // trace, mode 8 appends three sections built from types 23, 29 and 36 in that order.
        switch (mode) {
            case 1:
            case 11:
            case 7: {
                int type1 = 1;
                ButtonGroup section1 = buildSection(type1, getString(2131821241));
                sections.add(section1);
                break;
            }
            case 3:
            case 6: {
                int type1 = 2;
                ButtonGroup section1 = buildSection(type1, getString(2131821242));
                sections.add(section1);
                int type2 = 3;
                ButtonGroup section2 = buildSection(type2, getString(2131821243));
                sections.add(section2);
                break;
            }
            case 4: {
                int type1 = 2;
                ButtonGroup section1 = buildSection(type1, getString(2131821561));
                sections.add(section1);
                int type2 = 4;
                ButtonGroup section2 = buildSection(type2, getString(2131821579));
                sections.add(section2);
                break;
            }
            case 5: {
                int type1 = 2;
                ButtonGroup section1 = buildSection(type1, getString(2131821561));
                sections.add(section1);
                int type2 = 5;
                ButtonGroup section2 = buildSection(type2, getString(2131821285));
                sections.add(section2);
                break;
            }
            case 8: {
                int type1 = 23;
                ButtonGroup section1 = buildSection(type1, getString(2131821445));
                sections.add(section1);
                int type2 = 29;
                ButtonGroup section2 = buildSection(type2, getString(2131821446));
                sections.add(section2);
                int type3 = 36;
                ButtonGroup section3 = buildSection(type3, getString(2131821285));
                sections.add(section3);
                break;
            }
            case 9: {
                int type1 = 21;
                ButtonGroup section1 = buildSection(type1, getString(2131821242));
                sections.add(section1);
                int type2 = 3;
                ButtonGroup section2 = buildSection(type2, getString(2131821243));
                sections.add(section2);
                break;
            }
            case 10: {
                int type1 = 6;
                ButtonGroup section1 = buildSection(type1, getString(2131821241));
                sections.add(section1);
                break;
            }
            case 12: {
                int type1 = 16;
                ButtonGroup section1 = buildSection(type1, getString(2131821241));
                sections.add(section1);
                break;
            }
            case 13: {
                int type1 = 21;
                ButtonGroup section1 = buildSection(type1, getString(2131821242));
                sections.add(section1);
                int type2 = 31;
                ButtonGroup section2 = buildSection(type2, getString(2131821243));
                sections.add(section2);
                break;
            }
            case 14: {
                int type1 = 23;
                ButtonGroup section1 = buildSection(type1, getString(2131821242));
                sections.add(section1);
                int type2 = 36;
                ButtonGroup section2 = buildSection(type2, getString(2131821243));
                sections.add(section2);
                int type3 = 3;
                ButtonGroup section3 = buildSection(type3, getString(2131821244));
                sections.add(section3);
                break;
            }
            case 15: {
                int type1 = 2;
                ButtonGroup section1 = buildSection(type1, getString(2131821561));
                sections.add(section1);
                int type2 = 3;
                ButtonGroup section2 = buildSection(type2, getString(2131821285));
                sections.add(section2);
                break;
            }
            case 16: {
                int type2 = 2;
                ButtonGroup section2 = buildSection(type2, getString(2131821154));
                sections.add(section2);
                int type3 = 3;
                ButtonGroup section3 = buildSection(type3, getString(2131821611));
                sections.add(section3);
                break;
            }
            default:
                break;
        }

        // The layout manager is set only here; onClickView swaps adapters on the same manager.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The first adapter uses style false, consistent with changed starting false. Its listener
        // follows the same start and stop rule as in onClickView.
        adapter = new NestedRecyclerAdapter(getActivity(), sections, false, selectedIds);
        adapter.listener = (group, index, item, selected) -> { if (selected) playItem(item); else playItemAlt(item); };
        recyclerView.setAdapter(adapter);
    }

    public final ButtonGroup buildSection(int type, String name) {
        // Counts by type: types 1, 2, 3 and 29 give 9 buttons; 4, 5 and 23 give 3; 16, 21, 26, 31
        // and 36 give 6; and 6 gives 18. Any other type gives a section with no buttons.
        ButtonGroup section = new ButtonGroup();
        section.setName(name);

        ArrayList<ControlButton> items = new ArrayList<>();

        switch (type) {
            case 1:
                // Nine buttons; under addItemGroups the first six share the first stop command and
                // the last three share the seventh.
                addItemGroups(items,
                        2131821429, EditTextUtils.process(""), EditTextUtils.process(""), 2131624273,
                        2131821430, EditTextUtils.process(""), 2131624274,
                        2131821431, EditTextUtils.process(""), 2131624275,
                        2131821432, EditTextUtils.process(""), 2131624276,
                        2131821433, EditTextUtils.process(""), 2131624277,
                        2131821434, EditTextUtils.process(""), 2131624278,
                        2131821435, EditTextUtils.process(""), EditTextUtils.process(""), 2131624279,
                        2131821436, EditTextUtils.process(""), 2131624280,
                        2131821437, EditTextUtils.process(""), 2131624281);
                break;
            case 2:
            case 3:
                // Types 2 and 3 use the same names and images as type 1. The only difference is
                // that the ninth button's start command comes from the decodeContent chain.
                addItemGroups(items,
                        2131821429, EditTextUtils.process(""), EditTextUtils.process(""), 2131624273,
                        2131821430, EditTextUtils.process(""), 2131624274,
                        2131821431, EditTextUtils.process(""), 2131624275,
                        2131821432, EditTextUtils.process(""), 2131624276,
                        2131821433, EditTextUtils.process(""), 2131624277,
                        2131821434, EditTextUtils.process(""), 2131624278,
                        2131821435, EditTextUtils.process(""), EditTextUtils.process(""), 2131624279,
                        2131821436, EditTextUtils.process(""), 2131624280,
                        2131821437, decodeContent(decodeContent(decodeContent(""))), 2131624281);
                break;
            case 4:
                addItemTriple(items,
                        2131821531, EditTextUtils.process(""), EditTextUtils.process(""), 2131624267,
                        2131821532, EditTextUtils.process(""), EditTextUtils.process(""), 2131624268,
                        2131821533, EditTextUtils.process(""), EditTextUtils.process(""), 2131624269);
                break;
            case 5:
                addItemTriple(items,
                        2131821417, EditTextUtils.process(""), EditTextUtils.process(""), 2131624264,
                        2131821424, EditTextUtils.process(""), EditTextUtils.process(""), 2131624265,
                        2131821372, EditTextUtils.process(""), EditTextUtils.process(""), 2131624266);
                break;
            case 6:
                // The same nine buttons are appended twice, so this section holds 18 entries with
                // repeated names and images.
                addItemGroups(items,
                        2131821429, EditTextUtils.process(""), EditTextUtils.process(""), 2131624273,
                        2131821430, EditTextUtils.process(""), 2131624274,
                        2131821431, EditTextUtils.process(""), 2131624275,
                        2131821432, EditTextUtils.process(""), 2131624276,
                        2131821433, EditTextUtils.process(""), 2131624277,
                        2131821434, EditTextUtils.process(""), 2131624278,
                        2131821435, EditTextUtils.process(""), EditTextUtils.process(""), 2131624279,
                        2131821436, EditTextUtils.process(""), 2131624280,
                        2131821437, EditTextUtils.process(""), 2131624281);
                addItemGroups(items,
                        2131821429, EditTextUtils.process(""), EditTextUtils.process(""), 2131624273,
                        2131821430, EditTextUtils.process(""), 2131624274,
                        2131821431, EditTextUtils.process(""), 2131624275,
                        2131821432, EditTextUtils.process(""), 2131624276,
                        2131821433, EditTextUtils.process(""), 2131624277,
                        2131821434, EditTextUtils.process(""), 2131624278,
                        2131821435, EditTextUtils.process(""), EditTextUtils.process(""), 2131624279,
                        2131821436, EditTextUtils.process(""), 2131624280,
                        2131821437, EditTextUtils.process(""), 2131624281);
                break;
            case 16:
            case 21:
                // Six buttons; under addItemSextet the first three share one stop command and the
                // last three carry their own.
                addItemSextet(items,
                        2131821429, EditTextUtils.process(""), EditTextUtils.process(""), 2131624273,
                        2131821430, EditTextUtils.process(""), 2131624274,
                        2131821431, EditTextUtils.process(""), 2131624275,
                        2131821432, EditTextUtils.process(""), EditTextUtils.process(""), 2131624276,
                        2131821433, EditTextUtils.process(""), EditTextUtils.process(""), 2131624277,
                        2131821434, decodeContent(decodeContent(decodeContent(""))),
                        decodeContent(decodeContent(decodeContent(""))), 2131624278);
                break;
            case 23:
                addItemTriple(items,
                        2131821429, EditTextUtils.process(""), EditTextUtils.process(""), 2131624273,
                        2131821430, EditTextUtils.process(""), EditTextUtils.process(""), 2131624274,
                        2131821431, EditTextUtils.process(""), EditTextUtils.process(""), 2131624275);
                break;
            case 26:
            case 36:
                addItemSextet(items,
                        2131821432, EditTextUtils.process(""), EditTextUtils.process(""), 2131624276,
                        2131821433, EditTextUtils.process(""), 2131624277,
                        2131821434, EditTextUtils.process(""), 2131624278,
                        2131821435, EditTextUtils.process(""), EditTextUtils.process(""), 2131624279,
                        2131821436, EditTextUtils.process(""), EditTextUtils.process(""), 2131624280,
                        2131821437, EditTextUtils.process(""), decodeContent(decodeContent(decodeContent(""))),
                        2131624281);
                break;
            case 29:
                // The same nine name and image ids as type 1, rotated to start at the fourth. So
                // here the first six positions that share a stop command are a different set of
                // buttons than in type 1.
                addItemGroups(items,
                        2131821432, EditTextUtils.process(""), EditTextUtils.process(""), 2131624276,
                        2131821433, EditTextUtils.process(""), 2131624277,
                        2131821434, EditTextUtils.process(""), 2131624278,
                        2131821435, EditTextUtils.process(""), 2131624279,
                        2131821436, EditTextUtils.process(""), 2131624280,
                        2131821437, EditTextUtils.process(""), 2131624281,
                        2131821429, EditTextUtils.process(""), EditTextUtils.process(""), 2131624273,
                        2131821430, EditTextUtils.process(""), 2131624274,
                        2131821431, EditTextUtils.process(""), 2131624275);
                break;
            case 31:
                addItemSextet(items,
                        2131821429, EditTextUtils.process(""), EditTextUtils.process(""), 2131624273,
                        2131821430, EditTextUtils.process(""), 2131624274,
                        2131821431, EditTextUtils.process(""), 2131624275,
                        2131821432, EditTextUtils.process(""), EditTextUtils.process(""), 2131624276,
                        2131821433, EditTextUtils.process(""), EditTextUtils.process(""), 2131624277,
                        2131821434, EditTextUtils.process(""), decodeContent(decodeContent(decodeContent(""))),
                        2131624278);
                break;
            default:
                break;
        }

        // An unknown type still reaches this line, with an empty list.
        section.setButtons(items);

        return section;
    }

    public final void addItemTriple(ArrayList<ControlButton> items,
                                    int nameResId1, String newCommand1, String stopCommand1, int imageResId1,
                                    int nameResId2, String newCommand2, String stopCommand2, int imageResId2,
                                    int nameResId3, String newCommand3, String stopCommand3, int imageResId3) {
        // Names are resolved with getString while the section is built, which needs the fragment
        // attached. Note that ControlButton takes the image id first, then the name, start command
        // and stop command, which is not the order the parameters are listed in. Buttons are
        // appended in argument order 1, 2, 3.
        String name1 = getString(nameResId1);
        ControlButton button1 = new ControlButton(imageResId1, name1, newCommand1, stopCommand1);
        items.add(button1);

        String name2 = getString(nameResId2);
        ControlButton button2 = new ControlButton(imageResId2, name2, newCommand2, stopCommand2);
        items.add(button2);

        String name3 = getString(nameResId3);
        ControlButton button3 = new ControlButton(imageResId3, name3, newCommand3, stopCommand3);
        items.add(button3);
    }

    /**
     * The first three buttons share the first stop command.
     */
    public final void addItemSextet(ArrayList<ControlButton> items,
                                    int nameResId1, String newCommand1, String stopCommand1, int imageResId1,
                                    int nameResId2, String newCommand2, int imageResId2,
                                    int nameResId3, String newCommand3, int imageResId3,
                                    int nameResId4, String newCommand4, String stopCommand4, int imageResId4,
                                    int nameResId5, String newCommand5, String stopCommand5, int imageResId5,
                                    int nameResId6, String newCommand6, String stopCommand6, int imageResId6) {
        // Buttons 4 to 6 keep their own stop commands. Together the two triples append six buttons
        // in argument order.
        addItemTriple(items,
                nameResId1, newCommand1, stopCommand1, imageResId1,
                nameResId2, newCommand2, stopCommand1, imageResId2,
                nameResId3, newCommand3, stopCommand1, imageResId3);

        addItemTriple(items,
                nameResId4, newCommand4, stopCommand4, imageResId4,
                nameResId5, newCommand5, stopCommand5, imageResId5,
                nameResId6, newCommand6, stopCommand6, imageResId6);
    }

    /**
     * The first six buttons share the first stop command, the last three the seventh.
     */
    public final void addItemGroups(ArrayList<ControlButton> items,
                                    int nameResId1, String newCommand1, String stopCommand1, int imageResId1,
                                    int nameResId2, String newCommand2, int imageResId2,
                                    int nameResId3, String newCommand3, int imageResId3,
                                    int nameResId4, String newCommand4, int imageResId4,
                                    int nameResId5, String newCommand5, int imageResId5,
                                    int nameResId6, String newCommand6, int imageResId6,
                                    int nameResId7, String newCommand7, String stopCommand7, int imageResId7,
                                    int nameResId8, String newCommand8, int imageResId8,
                                    int nameResId9, String newCommand9, int imageResId9) {
        // To give all six buttons the first stop command, stopCommand1 goes into the sextet's
        // fourth to sixth stop slots, and the sextet itself copies it into the second and third.
        addItemSextet(items,
                nameResId1, newCommand1, stopCommand1, imageResId1,
                nameResId2, newCommand2, imageResId2,
                nameResId3, newCommand3, imageResId3,
                nameResId4, newCommand4, stopCommand1, imageResId4,
                nameResId5, newCommand5, stopCommand1, imageResId5,
                nameResId6, newCommand6, stopCommand1, imageResId6);

        // Appended after the sextet, so the list ends up holding buttons 1 to 9 in argument order.
        addItemTriple(items,
                nameResId7, newCommand7, stopCommand7, imageResId7,
                nameResId8, newCommand8, stopCommand7, imageResId8,
                nameResId9, newCommand9, stopCommand7, imageResId9);
    }

    public final void playItem(ControlButton item) {
        // The transport order is fixed: flagT wins over flagV, and DeviceCommands.sendCommand runs
        // only when both are false.
        if (MyApplication.flagT) {
            playUrl(item.getNewCommand());
        } else {
            if (MyApplication.flagV) {
                byte[] bytes = DeviceCommands.encodeCommand(item.getNewCommand());
                // This advertises directly rather than through sendBytes, so unlike playItemAlt's
                // BLE path it writes no log line.
                BleAdvertiser.getInstance().startAdvertising(2, bytes);
            } else {
                DeviceCommands.sendCommand(DeviceCommands.buildCommand(item.getNewCommand()));
            }
        }

        // The start command is recorded whichever transport ran, including when playUrl returns
        // early on its guard.
        TypingRecorder.getInstance().record(item.getNewCommand());
    }

    /**
     * Same structure as playItem, but sends and records the stop command instead.
     */
    public final void playItemAlt(ControlButton item) {
        if (MyApplication.flagT) {
            playUrl(item.getStopCommand());
        } else {
            if (MyApplication.flagV) {
                byte[] bytes = DeviceCommands.encodeCommand(item.getStopCommand());
                // Goes through sendBytes, so the payload is advertised and also logged as hex.
                sendBytes(bytes);
            } else {
                DeviceCommands.sendCommand(DeviceCommands.buildCommand(item.getStopCommand()));
            }
        }

        TypingRecorder.getInstance().record(item.getStopCommand());
    }

    public final void sendBytes(byte[] bytes) {
        BleAdvertiser.getInstance().startAdvertising(2, bytes);

        // The log prefix is built fresh on every call from the nested decode chain.
        String str2 = decodeContent(decodeContent(decodeContent("")));
        // The advertised payload is rendered as hex text and appended after the prefix, giving one
        // log line per advertised command.
        String str3 = CommonUtils.bytesToHex(bytes);
        Logger2.logInfo(str2 + str3);
    }

    public final void playUrl(String command) {
        // With no currentItem the invite is skipped entirely, though both play methods still
        // record the command afterwards.
        if (currentItem == null) {
            return;
        }

        MyApplication myApplication = MyApplication.instance;
        // The local name from DeviceInfoHelper is sent along with the command in the invite.
        String str1 = DeviceInfoHelper.localName;
        myApplication.sendCallInvite(command, str1);
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Runs only when an attached fragment becomes hidden; becoming visible does nothing beyond
        // the superclass call.
        if (isAdded() && !isVisibleToUser) {
            if (adapter != null) {
                if (sections != null) {
                    // Hands the same sections list back to the adapter and notifies it, so the
                    // list is redrawn while hidden.
                    adapter.replaceAll(sections);
                    adapter.notifyDataSetHasChanged();
                }
            }

            // Uses the same transport order as playItem. Under flagT the closing command is
            // currentItem's stop command when one exists; otherwise it is a fixed decoded command.
            // The BLE and DeviceCommands branches always send that fixed command, and none of
            // these branches records anything in TypingRecorder.
            if (MyApplication.flagT) {
                String command2 = currentItem != null
                        ? currentItem.getStopCommand()
                        : decodeContent(decodeContent(decodeContent("")));
                playUrl(command2);
            } else if (MyApplication.flagV) {
                String decoded = decodeContent(decodeContent(decodeContent("")));
                byte[] data = DeviceCommands.encodeCommand(decoded);
                // Uses sendBytes, so this closing command is logged as hex as well as advertised.
                sendBytes(data);
            } else {
                String decoded = decodeContent(decodeContent(decodeContent("")));
                DeviceCommands.sendCommand(DeviceCommands.buildCommand(decoded));
            }
        }
    }

    public final void setMode(int mode) {
        // Has an effect only before the first onResume; after loaded is set, the sections are
        // never rebuilt from a new mode.
        this.mode = mode;
    }
}
