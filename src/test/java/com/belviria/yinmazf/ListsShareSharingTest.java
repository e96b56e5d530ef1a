/*
 * Tests the share and news screens reached from SecondActivity. Each share-sheet choice is checked
 * through the last QQ share recorded in Tencent.lastShare, the last WeChat request recorded in
 * WXAPIFactory.lastReq, or the SMS intent started for result. QR screens are checked by decoding
 * the shown bitmap back into its URL. The news test edits the server's articles setting in place
 * and restores it in finally, because the server is shared by every test in the JVM. Page loads,
 * images and list counts are awaited with helpers imported from ListsShareTest.
 */
package com.belviria.yinmazf;

import static com.belviria.yinmazf.ListsShareTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.belviria.yinmazf.activity.SecondActivity;
import com.belviria.yinmazf.appconfig.SPConfig;
import com.belviria.yinmazf.info.LoginInfo_old;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.leon.commons.imgutil.GifViewerActivity;
import com.leon.commons.imgutil.ImageCache;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.tauth.Tencent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

public class ListsShareSharingTest extends AppTest {

	// ErweimaActivity_two: the invitation to QQ, WeChat chat, timeline and SMS.
	@Test
	public void shareSheetSendsTheInvitationToQqWechatTimelineAndSms() {
		String mobile = approved("分享小店", "");
		// The expected invitation link is built from the merchant's server id.
		String invite = server.baseUrl() + "api.php/user/invite/usid/" + usid(mobile, token());
		ErweimaActivity_two share = fromMore(login(mobile, "pw1234"), R.id.erweima_set, ErweimaActivity_two.class);
		sheet(share, R.id.lay_fenxiangzq, R.id.qq_share_iv_new);
		assertEquals(invite, Tencent.lastShare.getString("targetUrl"));
		// A QQ share reports success only through this toast; sheet reset the toasts just before.
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		sheet(share, R.id.lay_fenxiangzq, R.id.addregisterweixin_new);
		assertWechat(SendMessageToWX.Req.WXSceneSession, invite, "饮马支付-全球领先无卡支付创业平台！");
		sheet(share, R.id.lay_fenxiangzq, R.id.addregisterfriend_new);
		assertWechat(SendMessageToWX.Req.WXSceneTimeline, invite, "饮马支付秒到账，分享裂变收益高，月入过万不是梦！");
		sheet(share, R.id.lay_fenxiangzq, R.id.addregistersms_new);
		// SMS goes through startActivityForResult, and its text ends with the invitation link.
		Intent sms = shadowOf(share).getNextStartedActivityForResult().intent;
		assertTrue(sms.getStringExtra(Intent.EXTRA_TEXT).endsWith(invite));
	}

	// ErweimaActivity: no save without the image; the invitation QR shown, saved, shared.
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void invitationQrIsShownSavedAndShared() throws Exception {
		String mobile = approved("二维码小店", "");
		String invite = server.baseUrl() + "api.php/user/invite/usid/" + usid(mobile, token());
		SecondActivity main = login(mobile, "pw1234");
		// The saved user is round-tripped through Gson with its QR file name switched from
		// mobile.png to 0.png, so the screen cannot load the image and the save is refused. The
		// original JSON is saved again afterwards, so the later screens see the real user.
		SPConfig config = SPConfig.getInstance(main);
		String saved = new Gson().toJson(config.getUserInfo_new());
		config.saveUserInfo(new Gson().fromJson(saved.replace(mobile + ".png", "0.png"), LoginInfo_old.class));
		ErweimaActivity broken = open(ErweimaActivity.class, new Intent(main, ErweimaActivity.class));
		assertEquals("图片正在加载中，请稍候保存。", toastAfterClick(broken, R.id.right_tv));
		config.saveUserInfo(new Gson().fromJson(saved, LoginInfo_old.class));

		ErweimaActivity_two share = fromMore(main, R.id.erweima_set, ErweimaActivity_two.class);
		click(share, R.id.lay_fenxiang_erweima);
		ErweimaActivity qr = open(ErweimaActivity.class, started(share, ErweimaActivity.class));
		assertEquals(invite, shownQr(qr));
		assertEquals("保存成功,请到相册中查看", toastAfterClick(qr, R.id.right_tv));
		// Exactly one file in the public pictures folder shows that the refused save wrote
		// nothing.
		File[] album = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
		assertEquals(1, album.length);
		assertTrue(album[0].getName().startsWith("邀请二维码") && album[0].length() > 0);
		sheet(qr, R.id.textV_fenxiang, R.id.addregisterfriend_new);
		// The timeline share of this screen carries the sharePic route for this mobile, not the
		// invitation link.
		assertWechat(SendMessageToWX.Req.WXSceneTimeline, server.baseUrl() + "api.php/user/sharePic/mobile/" + mobile + "/mid/27",
				"饮马支付秒到账，分享裂变收益高，月入过万不是梦！");
	}

	// News list: none without articles; rows, the picture row's cover, paging, article or promotion opened.
	@Test
	public void newsListPagesAndOpensArticlesOrPromotions() {
		// articles is the server's own array, so changes here are seen by the server at once; the
		// deep copy keeps the originals for refilling it.
		JsonArray articles = server.settings.getAsJsonArray("articles");
		JsonArray kept = articles.deepCopy();
		try {
			SecondActivity main = login(approved("新闻小店", ""), "pw1234");
			ErweimaActivity_two share = fromMore(main, R.id.erweima_set, ErweimaActivity_two.class);
			// Emptied in place rather than replaced, because the server holds this same array
			// object.
			while (articles.size() > 0) {
				articles.remove(0);
			}
			assertEquals("暂无数据...", toastAfterClick(share, R.id.lay_fenxiang_xinwen));
			articles.addAll(kept);
			XinwenyuanlistActivity list = newsList(share);
			AdapterView<?> grid = (AdapterView<?>) list.findViewById(R.id.mygridview_fenrundel);
			// The first page shows 10 rows.
			assertEquals(10, count(grid));
			assertEquals("如何快速收款", rowText(grid, 0, R.id.textV_xw_title));
			assertEquals("三步完成收款", rowText(grid, 0, R.id.textV_yueduliang));
			// The fifth article has a cover picture. Its ImageView is found by the cover URL used
			// as its tag, and the wait lasts until it no longer shows default_image.
			String cover = kept.get(4).getAsJsonObject().get("covers_picture").getAsString();
			await("the picture row's cover", () -> grid.findViewWithTag(cover) != null
					&& shadowOf(((ImageView) grid.findViewWithTag(cover)).getDrawable()).getCreatedFromResId() != R.drawable.default_image);
			// Pulling up loads page 2, which must bring the row count to the full article list.
			pullUp(list, R.id.main_pull_fenrundel);
			await("page 2", () -> count(grid) == kept.size());
			assertEquals(kept.get(kept.size() - 1).getAsJsonObject().get("posts_title").getAsString(),
					rowText(grid, kept.size() - 1, R.id.textV_xw_title));
			// A further pull with nothing left must end in the end-of-list toast; the reset keeps
			// an earlier toast from counting.
			ShadowToast.reset();
			pullUp(list, R.id.main_pull_fenrundel);
			await("the end of the list", () -> ShadowToast.getLatestToast() != null);
			assertEquals("当前没有更多数据...", ShadowToast.getTextOfLatestToast());

			// Row 2 is treated as a promotion and opens with its title in title1; row 1 opens as
			// news with the postInfo URL for id 2.
			itemClick(grid, 2);
			Intent promotion = started(list, Xinwenfenxiang_xinActivity.class);
			assertEquals("推广", promotion.getStringExtra("title"));
			assertEquals("如何升级店长", promotion.getStringExtra("title1"));
			itemClick(grid, 1);
			Intent news = started(list, Xinwenfenxiang_xinActivity.class);
			assertEquals("新闻详情", news.getStringExtra("title"));
			assertEquals(server.baseUrl() + "api.php/postInfo/show/id/2", news.getStringExtra("url"));
		} finally {
			while (articles.size() > 0) {
				articles.remove(0);
			}
			articles.addAll(kept);
		}
	}

	// Article screen: the page and its shares carry the article.
	@Test
	public void articleScreenSharesTheArticle() {
		SecondActivity main = login(approved("文章小店", ""), "pw1234");
		XinwenyuanlistActivity list = newsList(fromMore(main, R.id.erweima_set, ErweimaActivity_two.class));
		itemClick((AdapterView<?>) list.findViewById(R.id.mygridview_fenrundel), 0);
		// Row 0 opens the article whose page is postInfo id 1.
		Xinwenfenxiang_xinActivity article = open(Xinwenfenxiang_xinActivity.class, started(list, Xinwenfenxiang_xinActivity.class));
		String url = server.baseUrl() + "api.php/postInfo/show/id/1";
		assertEquals("新闻详情", text(article, R.id.head_text_title));
		assertEquals(url, shadowOf((WebView) article.findViewById(R.id.mywebview)).getLastLoadedUrl());
		sheet(article, R.id.right_tv, R.id.qq_share_iv_new);
		// QQ receives URL, title and summary. WeChat chat uses the title with the summary as its
		// description. The timeline uses the summary as its title, and SMS sends the summary
		// followed directly by the URL.
		assertEquals(url, Tencent.lastShare.getString("targetUrl"));
		assertEquals("如何快速收款", Tencent.lastShare.getString("title"));
		assertEquals("三步完成收款", Tencent.lastShare.getString("summary"));
		sheet(article, R.id.right_tv, R.id.addregisterweixin_new);
		assertWechat(SendMessageToWX.Req.WXSceneSession, url, "如何快速收款");
		assertEquals("三步完成收款", WXAPIFactory.lastReq.message.description);
		sheet(article, R.id.right_tv, R.id.addregisterfriend_new);
		assertWechat(SendMessageToWX.Req.WXSceneTimeline, url, "三步完成收款");
		sheet(article, R.id.right_tv, R.id.addregistersms_new);
		assertEquals("三步完成收款" + url, shadowOf(article).getNextStartedActivityForResult().intent.getStringExtra(Intent.EXTRA_TEXT));
		// Cleared so that the bottom button's check cannot pass on the request left by the
		// timeline share.
		WXAPIFactory.lastReq = null;
		click(article, R.id.fenxiang_btn_ok);
		assertWechat(SendMessageToWX.Req.WXSceneSession, url, "如何快速收款");
	}

	// XinwenfenxiangActivity: the invitation QR and its shares.
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void qrShareScreenShowsTheQrAndShares() throws Exception {
		String mobile = approved("转发小店", "");
		String invite = server.baseUrl() + "api.php/user/invite/usid/" + usid(mobile, token());
		SecondActivity main = login(mobile, "pw1234");
		XinwenfenxiangActivity qr = open(XinwenfenxiangActivity.class, new Intent(main, XinwenfenxiangActivity.class));
		assertEquals(invite, shownQr(qr));
		// A long press on the QR opens the same share sheet as the share button.
		qr.findViewById(R.id.imageV_erweima).performLongClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.qq_share_iv_new).performClick();
		assertEquals(invite, Tencent.lastShare.getString("targetUrl"));
		sheet(qr, R.id.textV_fenxiang, R.id.addregisterweixin_new);
		assertWechat(SendMessageToWX.Req.WXSceneSession, server.baseUrl() + "api.php/user/sharePic/mobile/" + mobile + "/mid/27",
				"饮马支付-全球领先无卡支付创业平台！");
	}

	// GifViewerActivity: shows "imageURL", saves it once; a broken download is not kept.
	@Test
	public void gifViewerShowsTheImageAndSavesItOnce() throws Exception {
		// Invalid image data is refused and external storage is mounted on the app's own sdcard
		// folder, so the save path below can be created.
		ShadowBitmapFactory.setAllowInvalidImageData(false);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowEnvironment.setExternalStorageDirectory(RuntimeEnvironment.getApplication().getDir("sdcard", 0).toPath());
		String url = server.baseUrl() + "Upload/qr/13800000001.png";
		GifViewerActivity viewer = open(GifViewerActivity.class, new Intent().putExtra("imageURL", url));
		WebView web = (WebView) viewer.findViewById(R.id.gifviewer_webview);
		await("the image page", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		// The page refers to the cached copy by its disk-cache hash key of the URL.
		String name = ImageCache.hashKeyForDisk(url);
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<img src=\"" + name + "\">"));
		File cached = new File(ImageCache.getDiskCacheDir(viewer, "L_IMG_yinmazf"), name);
		// The saved copy is named img-, then url.hashCode(), then .gif, under L_IMG_yinmazf on
		// external storage.
		String saved = Environment.getExternalStorageDirectory() + "/L_IMG_yinmazf/img-" + url.hashCode() + ".gif";
		// The folder does not exist yet, so the first save must create it.
		assertFalse(new File(saved).getParentFile().exists());
		assertEquals("图片已保存到：" + saved, toastAfterClick(viewer, R.id.gifviewer_linearlayout_save));
		assertArrayEquals(Files.readAllBytes(cached.toPath()), Files.readAllBytes(new File(saved).toPath()));
		// A second save finds the file already there and only says so.
		assertEquals("图片已经保存过了，在 " + saved, toastAfterClick(viewer, R.id.gifviewer_linearlayout_save));

		// A download that breaks off leaves no cached copy behind.
		try (ServerSocket broken = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			new Thread(() -> {
				try (Socket s = broken.accept()) {
					s.getInputStream().read(new byte[4096]);
					s.getOutputStream().write(("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n100\r\n" + "x".repeat(256) + "\r\n").getBytes("UTF-8"));
				} catch (IOException e) {
				}
			}).start();
			String cut = "http://127.0.0.1:" + broken.getLocalPort() + "/cut.gif";
			GifViewerActivity failed = open(GifViewerActivity.class, new Intent().putExtra("imageURL", cut));
			await("the broken image's page", () -> shadowOf((WebView) failed.findViewById(R.id.gifviewer_webview)).getLastLoadDataWithBaseURL() != null);
			// The page still loads, but no file may be left under the cut URL's cache key.
			assertFalse(new File(ImageCache.getDiskCacheDir(failed, "L_IMG_yinmazf"), ImageCache.hashKeyForDisk(cut)).exists());
		}
	}

	/**
	 * Opens the news list from the share screen and returns once page 1 has rows.
	 */
	private static XinwenyuanlistActivity newsList(ErweimaActivity_two share) {
		click(share, R.id.lay_fenxiang_xinwen);
		await("the news list", () -> shadowOf(share).peekNextStartedActivity() != null);
		XinwenyuanlistActivity list = open(XinwenyuanlistActivity.class, started(share, XinwenyuanlistActivity.class));
		AdapterView<?> grid = (AdapterView<?>) list.findViewById(R.id.mygridview_fenrundel);
		await("page 1", () -> count(grid) > 0);
		return list;
	}

	/**
	 * Toasts are reset first, so checks after the tap see only what this share raised.
	 */
	private static void sheet(Activity activity, int opener, int target) {
		ShadowToast.reset();
		click(activity, opener);
		ShadowDialog.getLatestDialog().findViewById(target).performClick();
	}

	/**
	 * Checks the scene, the webpage URL and the title of the last WeChat request.
	 */
	private static void assertWechat(int scene, String url, String title) {
		assertEquals(scene, WXAPIFactory.lastReq.scene);
		assertEquals(url, ((WXWebpageObject) WXAPIFactory.lastReq.message.mediaObject).webpageUrl);
		assertEquals(title, WXAPIFactory.lastReq.message.title);
	}

	/**
	 * Copies the shown bitmap's pixels into an ARGB array and has ZXing read it as a QR code,
	 * returning the encoded text. Both callers run in NATIVE graphics mode, where the bitmap holds
	 * the drawn pixels.
	 */
	private static String shownQr(Activity activity) throws Exception {
		ImageView image = (ImageView) activity.findViewById(R.id.imageV_erweima);
		await("the QR image", () -> image.getDrawable() != null);
		Bitmap b = ((BitmapDrawable) image.getDrawable()).getBitmap();
		int[] px = new int[b.getWidth() * b.getHeight()];
		b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
		return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
	}
}
