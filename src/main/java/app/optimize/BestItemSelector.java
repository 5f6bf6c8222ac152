/*
 * Picks the text of one OptimizeItemResult by narrowing the list through four filters in fixed
 * order (score, type, status, level) and then taking the highest rank. Each filter falls back to
 * its input when no item passes, so a non-empty list never becomes empty and each filter only
 * expresses a preference.
 */
package app.optimize;

import app.core.Logger;

import java.util.ArrayList;
import java.util.List;

import optimization.OptimizeItemResult;

public class BestItemSelector {

    public String selectBestText(List<OptimizeItemResult> optimizeItemList) {
        String bestItemText = "";
        List<OptimizeItemResult> filterAdapterList = optimizeItemList;
        filterAdapterList = filterByRank(filterAdapterList);
        filterAdapterList = filterByType(filterAdapterList);
        filterAdapterList = filterByStatus(filterAdapterList);
        filterAdapterList = filterByLevel(filterAdapterList);
        int size = filterAdapterList.size();
        if (size > 0) {
            // With >=, a tie on rank goes to the later item. An empty list, or one whose ranks are
            // all negative, returns the empty string because rank starts at 0.
            int rank = 0;
            for (int i = 0; i < size; i++) {
                OptimizeItemResult optimizeItemResult = filterAdapterList.get(i);
                if (optimizeItemResult.getRank() >= rank) {
                    rank = optimizeItemResult.getRank();
                    bestItemText = optimizeItemResult.getText();
                }
            }
        }
        return bestItemText;
    }

    public final List<OptimizeItemResult> filterByLevel(List<OptimizeItemResult> inputList) {
        // 只保留等级最高的数据
        List<OptimizeItemResult> outList = new ArrayList<>();
        int size = inputList.size();
        int temp = 0;
        for (int i = 0; i < size; i++) {
            OptimizeItemResult optimizeItemResult = inputList.get(i);
            // Keeps every item tied for the highest level, and a higher level clears the kept
            // list. E.g. levels 2, 1, 2 keep the first and third and log the 1. Only items below
            // the running maximum when seen are logged. The maximum starts at 0, so negative
            // levels are dropped, and if all levels are negative the input is returned.
            if (optimizeItemResult.getLevel() > temp) {
                temp = optimizeItemResult.getLevel();
                outList.clear();
                outList.add(optimizeItemResult);
            } else if (optimizeItemResult.getLevel() == temp) {
                outList.add(optimizeItemResult);
            } else {
                Logger.INSTANCE.log("OptimizationCenter", "condition Low level");
            }
        }
        if (!outList.isEmpty()) {
            return outList;
        } else {
            return inputList;
        }
    }

    public final List<OptimizeItemResult> filterByStatus(List<OptimizeItemResult> inputList) {
        // 优先保留状态为0的数据
        List<OptimizeItemResult> outList = new ArrayList<>();
        int size = inputList.size();
        for (int i = 0; i < size; i++) {
            OptimizeItemResult optimizeItemResult = inputList.get(i);
            if (optimizeItemResult.getStatus() == 0) {
                outList.add(optimizeItemResult);
            }
        }
        if (!outList.isEmpty()) {
            return outList;
        } else {
            return inputList;
        }
    }

    public final List<OptimizeItemResult> filterByType(List<OptimizeItemResult> inputList) {
        // 优先保留类型为1的数据
        List<OptimizeItemResult> outList = new ArrayList<>();
        int size = inputList.size();
        for (int i = 0; i < size; i++) {
            OptimizeItemResult optimizeItemResult = inputList.get(i);
            if (optimizeItemResult.getType() == 1) {
                outList.add(optimizeItemResult);
            }
        }
        if (!outList.isEmpty()) {
            return outList;
        } else {
            return inputList;
        }
    }

    public final List<OptimizeItemResult> filterByRank(List<OptimizeItemResult> inputList) {
        // 保留分值>=0数据
        List<OptimizeItemResult> outList = new ArrayList<>();
        int size = inputList.size();
        for (int i = 0; i < size; i++) {
            OptimizeItemResult optimizeItemResult = inputList.get(i);
            // Filters on getScore, not getRank: items scoring above -1 stay.
            if (optimizeItemResult.getScore() > -1) {
                outList.add(optimizeItemResult);
            }
        }
        if (!outList.isEmpty()) {
            return outList;
        } else {
            return inputList;
        }
    }
}
