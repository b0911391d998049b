/*
 * Keeps the set of charging patterns, which mark the command and object combinations that must be
 * paid for, and passes server purchase requests on to UI handlers. The constructor registers the
 * single instance as an async command listener on the inherited appController. processCommand then
 * turns command -4000 into handler message 115 and command -4003 into pattern-set updates, sending
 * one message 130 for each row. mustBuyProduct checks that set using the string keys built by
 * composeChargingPattern, and the send methods build request rows for commands 4002 and -4001.
 */
package com.dalnoren.mcclient.adapters.charging;

import android.os.Message;

import com.dalnoren.mcclient.adapters.CommonAbstractDataController;
import com.dalnoren.mcclient.protocol.Command;
import com.dalnoren.mcclient.protocol.GProtocolListener;
import com.dalnoren.mcclient.protocol.error.GProtocolException;

import java.util.HashSet;
import java.util.Set;

public class ChargingController extends CommonAbstractDataController implements GProtocolListener {

	// Charging types
	public static final int IN_APP_PURCHASE_CHARGING_TYPE = 5;
	public static final int SMS_PURCHASE_CHARGING_TYPE = 1;

	/**
	 * Returned by the send methods when there is no error; any other return value is the code
	 * taken from an error response.
	 */
	public static final int OK_RESPONSE_CODE = -1;
	public static final int PURCHASED_PRODUCT_CODE = 0;
	public static final int NOT_PURCHASED_PRODUCT_CODE = 1;

	/**
	 * The ordinal is what gets sent, so constant order is part of the protocol: initiated 0,
	 * confirmed 1, denied 2, timeout 3, rejected 4.
	 */
	public static enum ChargingTransactionStatus {
		initiated, confirmed, denied, timeout, rejected
	}

	// ///////////////////////////////
	// SINGLETON
	// ///////////////////////////////
	private static ChargingController instance;

	public static ChargingController getInstance() {
		return instance;
	}

	static {
		instance = new ChargingController();
	}

	// ///////////////////////////////
	// ATTRIBUTES
	// ///////////////////////////////
	private Set<String> chargingPatterns;

	// ///////////////////////////////
	// METHODS
	// ///////////////////////////////

	private ChargingController() {
		// Holds pattern strings; since it is a Set, a repeated add from the server has no extra
		// effect.
		chargingPatterns = new HashSet<String>();

		// Registration happens when the static initializer first builds the instance, and passes
		// this before the constructor returns.
		appController.registerAsyncCommandListener(this);
	}

	/**
	 * Returns the live set, so callers see later updates and can modify it.
	 */
	public Set<String> getChargingPatterns() {
		return chargingPatterns;
	}

	public void clearChargingPatterns() {
		chargingPatterns.clear();
	}

	// Returns true if an object/command must be purchased to be delivered, or
	// false elsewhere
	public boolean mustBuyProduct(String functionalObjectType, int commandCode, String objectId) {
		boolean mustBuyProduct;

		// The three-part form is always used, e.g. ("news", 12, null) gives "news|12|", so only
		// patterns stored from rows that carried a functional name can match here.
		String pattern = getInstance().composeChargingPattern(functionalObjectType, commandCode, objectId);
		mustBuyProduct = chargingPatterns.contains(pattern) ? true : false;

		return mustBuyProduct;
	}

	// ///////////////////////////////
	// EVENT METHODS
	// ///////////////////////////////
	@Override
	public void processCommand(Command cmd) {
		Object[][] data = cmd.getData();
		int numParams;

		Message msg;
		switch (cmd.getCommandCode()) {
		// Row 0 holds the transaction id, product code and charging type, then the product id for
		// in-app purchases or the SMS address and text otherwise.
		case -4000:
			String transactionId = (String) data[0][0];
			int productCode = (Integer) data[0][1];
			int chargingType = (Integer) data[0][2];

			// Any type other than 5, not only SMS_PURCHASE_CHARGING_TYPE, takes the SMS layout.
			if (chargingType == IN_APP_PURCHASE_CHARGING_TYPE) {
				// In-App charging
				String productId = (String) data[0][3];

				// The charging type goes with the array so receivers can tell its two-element
				// layout from the three-element SMS one.
				msg = composeMessage(115, new String[] { transactionId, productId }, chargingType);

			} else {
				// SMS charging

				String smsAddress = (String) data[0][3];
				String smsMessage = (String) data[0][4];

				msg = composeMessage(115, new String[] { transactionId, smsAddress, smsMessage }, chargingType);
			}

			notifyHandlers(msg);
			break;
		case -4003:
			// Each row is an independent pattern update and produces its own message 130.
			for (int i = 0; i < data.length; i++) {
				numParams = data[i].length;
				String patternFunctionalObjectType = "";
				String patternObjectId = "";
				int patternMethodCode = 0;
				boolean hasCharging = false;

				// When present, the functional name is the last param
				if (data[i][numParams - 1] instanceof String) {
					// With a name, row {"abc", 12, true, "news"} gives "news|12|abc", while the
					// three-element row {12, true, "news"} has no object id and gives "news|12|".
					patternFunctionalObjectType = (String) data[i][numParams - 1];
					// charging is indicated by the param before the functional name
					hasCharging = (Boolean) data[i][numParams - 2];
					// method code comes before the charging flag
					patternMethodCode = (Integer) data[i][numParams - 3];

					if (numParams > 3) {
						// the object id always comes first
						patternObjectId = (String) data[i][0];
					}

					// Pattern includes the functional name
					patternFunctionalObjectType = composeChargingPattern(patternFunctionalObjectType, patternMethodCode, patternObjectId);
				} else {
					// No functional name: charging flag is last, method code
					// before it
					hasCharging = (Boolean) data[i][numParams - 1];
					// Without a name, row {"abc", 12, true} gives "12|abc"; the first cell must be
					// the string object id.
					patternMethodCode = (Integer) data[i][numParams - 2];
					patternObjectId = (String) data[i][0];

					patternFunctionalObjectType = composeChargingPattern(patternMethodCode, patternObjectId);
				}

				// A true flag adds the pattern and a false one removes it, so the latest row for a
				// pattern wins.
				if (hasCharging) {
					chargingPatterns.add(patternFunctionalObjectType);
				} else {
					chargingPatterns.remove(patternFunctionalObjectType);
				}

				msg = composeMessage(130);
				// Handlers receive the pattern string in obj and the flag as 1 or 0 in arg1.
				msg.obj = patternFunctionalObjectType;
				msg.arg1 = hasCharging ? 1 : 0;

				notifyHandlers(msg);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Protocol errors are ignored by this listener.
	 */
	@Override
	public void notifyError(GProtocolException ex) {
	}

	public String composeChargingPattern(int featureCode, String objectId) {
		// Null and empty object ids produce the same key.
		return featureCode + "|" + (objectId == null ? "" : objectId);
	}

	public String composeChargingPattern(String patternFunctionalObjectType, int featureCode, String objectId) {
		return patternFunctionalObjectType + "|" + featureCode + "|" + (objectId == null ? "" : objectId);
	}

	public int send_cmd_chargingCharge(Object[] objectPk, int featureCode, String functionalObjectType) throws GProtocolException {
		// Builds one row laid out like a named -4003 row: object key parts, feature code, then
		// functional type.
		Object[][] data = new Object[1][objectPk.length + 2];
		// Obtaining the first position array
		System.arraycopy(objectPk, 0, data[0], 0, objectPk.length);
		data[0][objectPk.length] = featureCode;
		data[0][objectPk.length + 1] = functionalObjectType;

		Command response = appController.sendCommand((short) 4002, data);
		int error = OK_RESPONSE_CODE;
		// An error response's first cell must be an Integer code, which is returned in place of
		// OK_RESPONSE_CODE.
		if (response.isErrorResponse())
			error = (Integer) response.getData()[0][0];
		return error;
	}

	public int send_cmd_chargingCharge(Object[] objectPk, int featureCode) throws GProtocolException {
		// Same as the overload above, but the row ends at the feature code and carries no
		// functional type.
		Object[][] data = new Object[1][objectPk.length + 1];
		// Obtaining the first position array
		System.arraycopy(objectPk, 0, data[0], 0, objectPk.length);
		data[0][objectPk.length] = featureCode;

		Command response = appController.sendCommand((short) 4002, data);
		int error = OK_RESPONSE_CODE;
		if (response.isErrorResponse())
			error = (Integer) response.getData()[0][0];
		return error;
	}

	public int send_cmd_ChargingStatus(String transactionId, ChargingTransactionStatus status, String data) throws GProtocolException {
		// The response is not inspected, so OK_RESPONSE_CODE is returned unless sendCommand
		// throws.
		appController.sendCommand((short) -4001, new Object[][] { { transactionId, status.ordinal(), data } });
		return OK_RESPONSE_CODE;
	}
}
