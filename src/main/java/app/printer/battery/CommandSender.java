/*
 * Base class for command senders. It holds the PrinterLink and offers two write helpers, each
 * retrying exactly once when the first attempt fails and waitForReady(200) then reports the link
 * ready.
 */
package app.printer.battery;

import app.bluetooth.PrinterLink;

public class CommandSender
{
    public PrinterLink api;

    public CommandSender(PrinterLink api)
    {
        this.api = api;
    }

    public PrinterLink getApi()
    {
        return this.api;
    }

    public boolean sendWithRetry(byte[] data) {
        if (!api.writeData(data, 0, data.length))
        {
            if (api.waitForReady(200)) {
                if (!api.writeData(data, 0, data.length)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public boolean sendAndCheck(byte[] data, byte[] response)
    {
        // Connects first and ignores the result. Either a failed write or a failed read into
        // response within 5000 ms triggers the single retry, and a second failure returns false.
        api.connect();
        if ((!(api.writeData(data, 0, data.length))
                || (!api.readData(response, 0, response.length, 5000)))) {
            if (api.waitForReady(200))
            {
                if ( (!(api.writeData(data, 0, data.length)))
                        || (!api.readData(response, 0, response.length, 5000)))
                {
                    return false;
                }
            }
            else
            {
                return false;
            }
        }
        return true;
    }
}
