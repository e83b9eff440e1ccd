/*
 * Edits a logged-in account's profile and sends identity documents, checking both the screens and
 * the backend's account record. An empty name is refused; otherwise the new name is shown on the
 * profile and saved. An album photo becomes the avatar, stored under an upload path. Identity
 * review needs a card number and both photos. The status then moves from 未审核 to 审核中, and after
 * backend approval a fresh profile shows 已审核 and its status row opens nothing.
 */
package com.sydalio.nhbbs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.EditText;
import android.widget.TextView;

import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.MainActivity;
import com.sydalio.nhbbs.activities.mine.personal_info.ChangePersonalNameActivity;
import com.sydalio.nhbbs.activities.mine.personal_info.IdentityAuthenticationActivity;
import com.sydalio.nhbbs.activities.mine.personal_info.PersonalInfoActivity;
import com.sydalio.nhbbs.backend.Account;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Edit the avatar and the name from Main ▸ Mine ▸ 个人信息; send identity documents for review. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aNewNameAndAPhotoFromTheAlbumAreSaved() throws Exception {
        PersonalInfoActivity info = Screens.profile(Screens.loggedIn(backend.backend, "13800138000", "secret1", 1, "张三"));
        Account me = backend.backend.accounts.byPhone("13800138000");

        Flow.click(info, R.id.rl_name);
        ChangePersonalNameActivity name = Flow.follow(info, ChangePersonalNameActivity.class);
        assertEquals("张三", ((EditText) name.findViewById(R.id.edit_name)).getText().toString());
        ((EditText) name.findViewById(R.id.edit_name)).setText("");
        Flow.click(name, R.id.tv_toolbar_right);
        // An empty name is refused with a toast, and the screen stays open for the next try.
        assertEquals("请输入姓名", Flow.toast());
        ((EditText) name.findViewById(R.id.edit_name)).setText("张老三");
        Flow.click(name, R.id.tv_toolbar_right);
        Flow.await(name::isFinishing);
        // Back on the profile, the shown name is the new one.
        Flow.back(info, name);
        assertEquals("张老三", ((TextView) info.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("张老三", me.name);

        // Granted first so the permission checks on the avatar picker pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Flow.deviceImage("face.jpg");
        Flow.click(info, R.id.rl_head);
        Screens.pickFromAlbum(info);
        // The upload runs asynchronously, so the test waits for the success toast before reading
        // the account.
        Flow.await(() -> "头像修改成功".equals(Flow.toast()));
        assertNotNull(me.headImg);
        // The stored avatar path begins with upload/.
        assertTrue(me.headImg.startsWith("upload/"));
    }

    @Test
    public void identityDocumentsGoUnderReviewAndOnceApprovedAreLocked() throws Exception {
        MainActivity main = Screens.loggedIn(backend.backend, "13800138000", "secret1", 1, "张三");
        PersonalInfoActivity info = Screens.profile(main);
        TextView status = info.findViewById(R.id.tv_audit_status);
        assertEquals("未审核", status.getText().toString());
        Flow.click(info, R.id.rl_audit_status);
        IdentityAuthenticationActivity id = Flow.follow(info, IdentityAuthenticationActivity.class);

        Flow.click(id, R.id.btn_reset);
        // Submitting with nothing filled is refused first for the missing card number.
        assertEquals("请输入证件号码", Flow.toast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Flow.deviceImage("id.jpg");
        // iv_1 and iv_2 take the two document photos, each picked from the album.
        Flow.click(id, R.id.iv_1);
        Screens.pickFromAlbum(id);
        Flow.click(id, R.id.iv_2);
        Screens.pickFromAlbum(id);
        ((EditText) id.findViewById(R.id.edit_card_no)).setText("410105199001011234");
        Flow.click(id, R.id.btn_reset);
        Flow.await(id::isFinishing);
        assertEquals("提交审核成功", Flow.toast());
        Account me = backend.backend.accounts.byPhone("13800138000");
        assertEquals("410105199001011234", me.idCardNo);
        assertNotNull(me.idCardPic1);
        assertNotNull(me.idCardPic2);

        Flow.back(info, id);
        // The status is refreshed after returning, so the wait polls the same text view until it
        // reads 审核中.
        Flow.await(() -> "审核中".equals(status.getText().toString()));

        // The approval happens at the backend only, so a new profile screen is opened from main to
        // load it.
        assertTrue(backend.backend.accounts.approve("13800138000"));
        Flow.click(main, R.id.rl_personal_info);
        PersonalInfoActivity again = Flow.follow(main, PersonalInfoActivity.class);
        Flow.await(() -> "已审核".equals(((TextView) again.findViewById(R.id.tv_audit_status)).getText().toString()));
        Flow.click(again, R.id.rl_audit_status);
        // Once approved, tapping the status row starts nothing.
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
