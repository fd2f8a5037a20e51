/*
 * Captures the seven recharge fields as strings at construction and, on exec, forwards them in the
 * same order to recharge on plugins implementing IRTPlugin. The values are not parsed or checked
 * here, and the fast-click guard can drop a call.
 */
package sdk.roundtable.command.common;

import com.dratetor.proxy.utils.ApplicationUtil;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTPlugin;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

public class PayCommand extends BaseCommand {

	// 充值的现金元
	private String cashYuan;

	// 充值的元宝
	private String yuanBao;

	// 商品id
	private String productId;

	// 商品个数
	private String productCount;

	// 商品名称
	private String productName;

	// 订单号
	private String orderNumber;

	// 扩展字段
	private String ext;

	// 构造方法
	public PayCommand(String cashYuan, String yuanBao, String productId,
					  String productCount, String productName, String orderNumber, String ext) {
		this.cashYuan = cashYuan;
		this.yuanBao = yuanBao;
		this.productId = productId;
		this.productCount = productCount;
		this.productName = productName;
		this.orderNumber = orderNumber;
		this.ext = ext;
	}

	@Override
	public void exec() {
		doEventOnMain(this, new BaseFunction.Action() {
			public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {
				if (plugin instanceof IRTPlugin) {
					LogProxy.i("Roundtable", "do recharge command");
					// When isFastClick returns true, recharge is skipped without notice; the log
					// line above is still written, so a log entry does not prove a recharge was
					// sent.
					if(!ApplicationUtil.isFastClick()){
						((IRTPlugin) plugin).recharge(cashYuan, yuanBao, productId,
								productCount, productName, orderNumber, ext);
					}
				}
			}
		});
	}

}
