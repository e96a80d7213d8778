/*
 * Keeps one shared static list of selected fleet entries that callers add to, search by id or
 * parent_id, update and clear. Every method works on the same list through getInstance, so a
 * change made by one caller is seen by all the others. Adding never checks for an existing id, so
 * one id can appear more than once.
 */
package ir.bridelio.transportationCompany.utility;

import ir.bridelio.transportationCompany.Models.FleetModel;

import java.util.ArrayList;
import java.util.List;

public class SingleTonSelectedFleetsList {
    private static volatile SingleTonSelectedFleetsList singleTonObject;
    private List<FleetModel> selectedFleetList = new ArrayList<>();

    private SingleTonSelectedFleetsList() {}

    /**
     * Builds the instance when the field is still null; later calls return the stored one.
     */
    public static SingleTonSelectedFleetsList getInstance() {
        if (singleTonObject == null) {
            synchronized (SingleTonSelectedFleetsList.class) {
                singleTonObject = new SingleTonSelectedFleetsList();
            }
        }
        return singleTonObject;
    }

    public void clearData(){
        this.selectedFleetList.clear();
    }

    public void setSelectedFleetList(int id,int parent_id,String title,int numOfDrivers,double price) {
        this.selectedFleetList.add(new FleetModel(id, parent_id, title, numOfDrivers, price));
    }

    /**
     * Returns new FleetModel objects made from id and title only, so editing them leaves the
     * stored entries unchanged.
     */
    public List<FleetModel> getChildrenOfParent(int parent_id){
        List<FleetModel> list = new ArrayList<>();
        for(int i =0;i<this.selectedFleetList.size();i++){
            if(this.selectedFleetList.get(i).getParent_id() == parent_id){
                list.add(new FleetModel(this.selectedFleetList.get(i).getId(),this.selectedFleetList.get(i).getTitle()));
            }
        }
        return list;
    }

    /**
     * Removes only the first entry with this id; any duplicates stay in the list.
     */
    public void removeItemFromSelectedFleetList(int id){
        for(int i =0;i<this.selectedFleetList.size();i++){
            if(this.selectedFleetList.get(i).getId() == id){
                this.selectedFleetList.remove(i);
                break;
            }
        }
    }

    public boolean checkItemIsExistFromSelectedFleetList(int id){
        for(int i =0;i<this.selectedFleetList.size();i++){
            if(this.selectedFleetList.get(i).getId() == id){
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike removal, this updates every entry with this id.
     */
    public void changeNumOfDriver(int id,int numOfDriver){
        for(int i =0;i<this.selectedFleetList.size();i++){
            if(this.selectedFleetList.get(i).getId() == id){
                this.selectedFleetList.get(i).setNumOfDrivers(numOfDriver);
            }
        }
    }

    public boolean checkParentItemIsExistFromSelectedFleetList(int parentId){
        for(int i =0;i<this.selectedFleetList.size();i++){
            if(this.selectedFleetList.get(i).getParent_id() == parentId){
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the live list, so changes made through it alter the shared data.
     */
    public List<FleetModel> getSelectedFleetList() {
        return this.selectedFleetList;
    }

    public int getCountOfFleets(){
        return this.selectedFleetList.size();
    }

    /**
     * Sums numOfDrivers over the entries with this parent_id: children with 2 and 3 give 5, and no
     * children give 0.
     */
    public int getRequiredDriversOfChild(int parentId){
        int num_driver = 0;
        for(int i =0;i<this.selectedFleetList.size();i++){
            if(this.selectedFleetList.get(i).getParent_id() == parentId){
                num_driver += this.selectedFleetList.get(i).getNumOfDrivers();
            }
        }
        return num_driver;
    }

    public int getNumOfRequiredDrivers(int id){
        for(int i =0;i<this.selectedFleetList.size();i++){
            if(this.selectedFleetList.get(i).getId() == id){
                return this.selectedFleetList.get(i).getNumOfDrivers();
            }
        }
        // An id that is not in the list yields 1, not 0.
        return 1;
    }
}
