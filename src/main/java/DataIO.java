/*
 * Keeps three integers in the RMS store "XO", one per record, each as four bytes written by
 * DataOutputStream. The constructor opens the store, adds a zero record wherever one of IDs 1 to 3
 * cannot be read, and closes it. Callers must call openDataStream before saveData or readData and
 * closeDataStream afterwards.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class DataIO
{

	public DataIO()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(baos);
		try
		{
			out.writeInt(0);
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}

		openDataStream();
		// create records 1..3 with a zero value when they are missing
		for(int i=1; i<=3; i++)
		{
			// readData gives -1 when getRecord fails, so a missing record is added here.
			if(readData(i)<0) 
			{
				try
				{
					recordStore.addRecord(baos.toByteArray(), 0, baos.toByteArray().length);
				}
				catch(RecordStoreException e)
				{
				}
			}

		}
		closeDataStream();
	}
	
	private RecordStore recordStore;
	
	void openDataStream()
	{
		try
		{
			recordStore = RecordStore.openRecordStore("XO", true);
		}
		catch(RecordStoreException e)
		{
		}
	}

	void closeDataStream()
	{
		try
		{
			recordStore.closeRecordStore();
		}
		catch(RecordStoreException e)
		{
		}
	}
	
	
	void saveData(int recID, int data)
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(baos);
		try
		{
			out.writeInt(data);
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}

		try
		{
			// Overwrites the record in place; a failed write is ignored.
			recordStore.setRecord(recID, baos.toByteArray(), 0, baos.toByteArray().length);
		}
		catch(RecordStoreException e)
		{
		}
			
	}
	
	
	int readData(int recID)
	{
		// Stays -1 when the record cannot be read.
		int data=-1;
		try
		{
			ByteArrayInputStream bais = new ByteArrayInputStream(recordStore.getRecord(recID));
			DataInputStream in = new DataInputStream(bais);
			try
			{
				data=in.readInt();
			}
			catch(IOException e)
			{
				e.printStackTrace();
			}
		}
		catch(RecordStoreException e)
		{
		}
		
		return data;
	}
}
