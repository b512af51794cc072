/*
 * Payment channel backed by the GameInterface billing SDK. It initializes the SDK, starts billing
 * for a product code, and opens more games and the exit prompt. Billing and exit results go back
 * through PayActivity's handler.
 */
package org.cocos2dx.pay;

import cn.cmgame.billing.api.GameInterface;

import org.cocos2dx.cpp.PayActivity;

public class PayCm extends PayBase implements GameInterface.IPayCallback{
	// 修改成自己要使用的计费点
	private String[] Pay_Code = new String[] { "001", "002", "003", "004",
			"005", "006", "007", "008", "009", "010", "011", "012" };
	
	@Override
	public void init() {
		GameInterface.initializeApp(getActivity());
	}

	@Override
	public void pay(int _id) {
		// The pay ID indexes Pay_Code, so valid IDs run from 0 to 11; for example, ID 2 bills code
		// 003.
		GameInterface.doBilling(getActivity(), true, true, Pay_Code[_id], null, this);
	}
	
	@Override
	public void moreGame() {
		GameInterface.viewMoreGames(getActivity());
	}

	@Override
	public void exitGame() {
		GameInterface.exit(getActivity(), new GameInterface.GameExitCallback() {

		    public void onConfirmExit() {//用户选择不再玩游戏，退出，
		    	// Confirming ends the process directly; cancelling posts ID_EXIT_CANCEL so native
		    	// code is told on the GL thread.
		    	System.exit(0);
		    }

		    public void onCancelExit() {//用户选择继续玩游戏
		    	PayActivity.sendExitCancel();
		    }
		});
	}

	@Override
	public boolean isJniMusic() {
		return GameInterface.isMusicEnabled();
	}
	
    @Override
    public void onResult(int resultCode, String billingIndex, Object obj) {
       // Code 1 reports success. Codes 2 and 3 both report failure, so to the game a cancel looks
       // like a failed payment; any other code sends nothing.
       switch(resultCode) {
       case 1://支付成功
    	   PayActivity.sendPaySuccess();
             break;
       case 2://支付失败
             // TODO:显示支付失败的信息
    	   PayActivity.sendPayFailure();
             break;
      case 3://取消购买
             // TODO:显示取消购买的信息
    	   	 PayActivity.sendPayFailure();
             break;
     }
    }
}
