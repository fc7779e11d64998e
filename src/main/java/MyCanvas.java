/*
 * Runs a noughts-and-crosses game against the computer on a MIDP Canvas: it draws a centred 3x3
 * grid, and the player chooses cells with the numeric keypad. The board array holds 0 for empty, 1
 * for a cross and 4 for a nought, so each line sum tells its contents: 3 and 12 are full lines,
 * and 2 and 8 are two of a kind with one gap. keyReleased writes the human's mark, then calls
 * heGoSecond or heGoFirst for the reply, choosing between them by flag. When a game ends, record1,
 * record2 or record3 sets issue, raises the result window and bumps a counter through DataIO. Each
 * end of game also resets flag, so the side that opens alternates between games.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class MyCanvas extends Canvas {
    /**
     * Used only to call quit when Exit is confirmed in the result window.
     */
    private XO parentClass = XO.getInstance(); // —сылка на класс-предок
    /**
     * x and y are the top-left corner of the square board, smallerSide is its edge and cellWidth
     * is the inner width of one cell; paint sets them while firstPaint is true.
     */
    int height, width, x, y, cellWidth, smallerSide; //—оздаЄм смежные переменные
    boolean firstPaint = true; //‘лажок первого рисовани€ (отрисовываем однажды)
    private Font font; //—оздаЄм дочернюю переменную класса Font
    int color; //—оздаЄм переменную текущего цвета
    /**
     * Selects the highlighted button in the result window: true highlights Exit, false highlights
     * Replay; the choice is kept from one game to the next.
     */
    boolean myAlertExitIsActive = false;
    /**
     * While true, paint draws the result window and keyReleased handles only the window's keys, so
     * cell keys are ignored until Replay is chosen.
     */
    boolean myAlertIsActive = false;
    /**
     * Result shown in the window: 1 is a win for the human, -1 a loss, 0 a draw.
     */
    int issue = 0;
    DataIO dio;
    /**
     * Counts only the computer's moves in the current game and is reset to 0 on replay. With
     * heGoFirst, five computer moves fill the board; with heGoSecond, step 4 means the human has
     * just made the fifth move.
     */
    int step = 0;
    /**
     * 0 means the human plays crosses and moves first, with heGoSecond replying; 1 means the human
     * plays noughts and heGoFirst opens. heGoFirst ends games by setting 0 and heGoSecond by
     * setting 1, which swaps the opener each game.
     */
    int flag = 0;

    /**
     * Top-left corner of the square box each mark is drawn in, indexed [row][column] like board,
     * filled on the first paint.
     */
    int[][] figureCoordinatesX = new int[3][3];  //(крестики и нолики)
    int[][] figureCoordinatesY = new int[3][3];  //(крестики и нолики)
    /**
     * Cells use 0 for empty, 1 for a cross and 4 for a nought; 4 is chosen so that no sum of three
     * cells is ambiguous.
     */
    int[][] board = {
            {0, 0, 0},
            {0, 0, 0},
            {0, 0, 0}
    };

    /**
     * Margin between a cell's inner edge and its mark, 20 percent of cellWidth.
     */
    int cellIndent;
    int figureWidth;

    /**
     * Computer plays crosses (1) against the human's noughts (4) and makes exactly one decision
     * per call. The order is: fixed opening replies, then detect a human win or take its own
     * winning move, then block two noughts, then a step-2 pattern, then the first empty cell.
     */
    void heGoFirst() {
        int diagonal_sum = 0;
        int anti_diagonal_sum = 0;
        byte column_gap_i = 0;
        byte column_gap_j = 0;
        byte row_gap_i = 0;
        byte diagonal_gap = 0;
        byte row_gap_j = 0;
        byte anti_diagonal_gap = 0;
        // The opening cross always goes to the centre.
        if (step == 0) {
            board[1][1] = 1;
            repaint();
            step++;
            return;
        } else if (step == 1) {
            // Answers the human's first nought: a corner gets the opposite corner, and an edge
            // gets a corner touching that edge. The centre is already a cross and exactly one
            // nought exists, so one of these eight branches always matches.
            if (board[0][0] == 4) {
                board[2][2] = 1;
                repaint();
                step++;
                return;
            } else if (board[0][2] == 4) {
                board[2][0] = 1;
                repaint();
                step++;
                return;
            } else if (board[2][0] == 4) {
                board[0][2] = 1;
                repaint();
                step++;
                return;
            } else if (board[2][2] == 4) {
                board[0][0] = 1;
                repaint();
                step++;
                return;
            } else if (board[1][0] == 4) {
                board[0][0] = 1;
                repaint();
                step++;
                return;
            } else if (board[0][1] == 4) {
                board[0][2] = 1;
                repaint();
                step++;
                return;
            } else if (board[2][1] == 4) {
                board[2][0] = 1;
                repaint();
                step++;
                return;
            } else if (board[1][2] == 4) {
                board[2][2] = 1;
                repaint();
                step++;
                return;
            }
        }
        // From the computer's third move on, a sum of 12 (three noughts) means the human has won,
        // and a sum of 2 (two crosses plus one empty) is a line the computer can finish.
        if (step > 1) {

            for (byte i = 0; i < 3; i++) {
                int row_sum = 0;
                int column_sum = 0;
                for (byte j = 0; j < 3; j++) {
                    row_sum += board[i][j];
                    if (board[i][j] == 0) {
                        // The gap indices keep the last empty cell seen. They are read only when a
                        // line sums to 2 or 8, where the line has exactly one empty cell, so they
                        // point at that cell.
                        row_gap_i = i;
                        row_gap_j = j;
                    }
                    column_sum += board[j][i];
                    if (board[j][i] == 0) {
                        column_gap_i = j;
                        column_gap_j = i;
                    }
                }
                diagonal_sum += board[i][i];
                if(board[i][i] == 0)
                    diagonal_gap = i;
                anti_diagonal_sum += board[i][2 - i];
                if(board[i][2 - i] == 0)
                    anti_diagonal_gap = i;
                // The human's three noughts win; flag 0 makes the human open the next game with
                // crosses.
                if (row_sum == 12) {
                    record1();
                    flag = 0;
                    return;
                }
                if (column_sum == 12) {
                    record1();
                    flag = 0;
                    return;
                }
                // The computer completes its line, and record2 shows the loss; step is not
                // advanced because the game is over.
                if (row_sum == 2) {
                    board[row_gap_i][row_gap_j] = 1;
                    record2();
                    flag = 0;
                    return;
                }
                if (column_sum == 2) {
                    board[column_gap_i][column_gap_j] = 1;
                    record2();
                    flag = 0;
                    return;
                }
            }
            // The diagonal sums are complete only after all three rows, so they are tested after
            // the loop.
            if (diagonal_sum == 12) {
                record1();
                flag = 0;
                return;
            }
            if (anti_diagonal_sum == 12) {
                record1();
                flag = 0;
                return;
            }
            if (diagonal_sum == 2) {
                board[diagonal_gap][diagonal_gap] = 1;
                record2();
                flag = 0;
                return;
            }
            if (anti_diagonal_sum == 2) {
                board[anti_diagonal_gap][2 - anti_diagonal_gap] = 1;
                record2();
                flag = 0;
                return;
            }
        }
        // The diagonal totals are cleared because the earlier pass already accumulated them; row
        // and column sums are fresh locals on each iteration. This pass looks for 8, two noughts
        // with one gap, and blocks it.
        diagonal_sum = 0;
        anti_diagonal_sum = 0;
        for (byte i = 0; i < 3; i++) {
            int row_sum = 0;
            int column_sum = 0;
            for (byte j = 0; j < 3; j++) {
                row_sum += board[i][j];
                if (board[i][j] == 0) {
                    row_gap_i = i;
                    row_gap_j = j;
                }
                column_sum += board[j][i];
                if (board[j][i] == 0) {
                    column_gap_i = j;
                    column_gap_j = i;
                }
            }
            diagonal_sum += board[i][i];
            if(board[i][i] == 0)
                diagonal_gap = i;
            anti_diagonal_sum += board[i][2 - i];
            if(board[i][2 - i] == 0)
                anti_diagonal_gap = i;
            if (row_sum == 8) {
                board[row_gap_i][row_gap_j] = 1;
                repaint();
                step++;
                // The fifth cross, together with four noughts, fills all nine cells, so the game
                // is recorded as a draw.
                if (step == 5) {
                    record3();
                    flag = 0;
                }
                return;
            }
            if (column_sum == 8) {
                board[column_gap_i][column_gap_j] = 1;
                repaint();
                step++;
                if (step == 5) {
                    record3();
                    flag = 0;
                }
                return;
            }
        }
        if (diagonal_sum == 8) {
            board[diagonal_gap][diagonal_gap] = 1;
            repaint();
            step++;
            if (step == 5) {
                record3();
                flag = 0;
            }
            return;
        }
        if (anti_diagonal_sum == 8) {
            board[anti_diagonal_gap][2 - anti_diagonal_gap] = 1;
            repaint();
            step++;
            if (step == 5) {
                record3();
                flag = 0;
            }
            return;
        }
        // Prevents a known double threat. Example: the human's edge nought at [1][0] drew a cross
        // at [0][0]; if the next nought lands on [2][2], the sum 4+4 is 8, so the cross goes to
        // [0][2]. That leaves row 0 and the anti-diagonal each at 2, two lines to win on.
        if (step == 2) {
            if (board[1][0] + board[2][2] == 8) {
                board[0][2] = 1;
                repaint();
                step++;
                return;
            } else if (board[0][1] + board[2][0] == 8) {
                board[2][2] = 1;
                repaint();
                step++;
                return;
            } else if (board[1][2] + board[0][0] == 8) {
                board[2][0] = 1;
                repaint();
                step++;
                return;
            } else if (board[2][1] + board[0][2] == 8) {
                board[0][0] = 1;
                repaint();
                step++;
                return;
            }
        }
        // If no rule applies, the first empty cell in row-major order is taken.
        for (byte i = 0; i < 3; i++) {
            for (byte j = 0; j < 3; j++) {
                if (board[i][j] == 0) {
                    board[i][j] = 1;
                    repaint();
                    step++;
                    if (step == 5){
                        record3();
                        flag = 0;
                    }
                    return;
                }
            }
        }


    }

    /**
     * Computer plays noughts (4) against the human's crosses (1), with one decision per call. The
     * order is: the full-board draw, the first reply, a human win (3) or its own winning move (8),
     * a block of two crosses (2), fixed second-move patterns, and then the first empty cell.
     */
    void heGoSecond() {
        int diagonal_sum = 0;
        int anti_diagonal_sum = 0;
        byte column_gap_i = 0;
        byte column_gap_j = 0;
        byte row_gap_i = 0;
        byte row_gap_j = 0;
        byte diagonal_gap = 0;
        byte anti_diagonal_gap = 0;
        // Four computer noughts plus the human's fifth cross fill the board, so the game is
        // recorded as a draw and flag 1 makes the computer open next.
        if (step == 4) {
            repaint();
            record3();
            flag = 1;
            return;
        }
        // Takes the centre if the human left it free, otherwise the corner [2][2].
        if (step == 0) {
            if (board[1][1] == 0) {
                board[1][1] = 4;
                repaint();
                step++;
            } else {
                board[2][2] = 4;
                repaint();
                step++;
            }
            return;

        } else if (step > 1) {
            for (byte i = 0; i < 3; i++) {
                int row_sum = 0;
                int column_sum = 0;
                for (byte j = 0; j < 3; j++) {
                    row_sum += board[i][j];
                    if (board[i][j] == 0) {
                        row_gap_i = i;
                        row_gap_j = j;
                    }
                    column_sum += board[j][i];
                    if (board[j][i] == 0) {
                        column_gap_i = j;
                        column_gap_j = i;
                    }
                }
                diagonal_sum += board[i][i];
                if(board[i][i] == 0)
                    diagonal_gap = i;
                anti_diagonal_sum += board[i][2 - i];
                if(board[i][2 - i] == 0)
                    anti_diagonal_gap = i;
                // Three crosses mean the human has won; flag 1 makes the computer open next game.
                if (row_sum == 3) {
                    record1();
                    flag = 1;
                    return;
                }
                if (column_sum == 3) {
                    record1();
                    flag = 1;
                    return;
                }
            }
            if (diagonal_sum == 3) {
                record1();
                flag = 1;
                return;
            }
            if (anti_diagonal_sum == 3) {
                record1();
                flag = 1;
                return;
            }
            // The diagonal totals from the previous pass are cleared before rescanning for a
            // winning move.
            diagonal_sum = 0;
            anti_diagonal_sum = 0;
            for (byte i = 0; i < 3; i++) {
                int row_sum = 0;
                int column_sum = 0;

                for (byte j = 0; j < 3; j++) {
                    row_sum += board[i][j];
                    if (board[i][j] == 0) {
                        row_gap_i = i;
                        row_gap_j = j;
                    }
                    column_sum += board[j][i];
                    if (board[j][i] == 0) {
                        column_gap_i = j;
                        column_gap_j = i;
                    }
                }
                diagonal_sum += board[i][i];
                if(board[i][i] == 0)
                    diagonal_gap = i;
                anti_diagonal_sum += board[i][2 - i];
                if(board[i][2 - i] == 0)
                    anti_diagonal_gap = i;
                // Two noughts with one gap sum to 8; the computer fills the gap and record2 shows
                // the loss.
                if (row_sum == 8) {
                    board[row_gap_i][row_gap_j] = 4;
                    record2();
                    flag = 1;
                    return;
                }
                if (column_sum == 8) {
                    board[column_gap_i][column_gap_j] = 4;
                    record2();
                    flag = 1;
                    return;
                }
            }
            if (diagonal_sum == 8) {
                board[diagonal_gap][diagonal_gap] = 4;
                record2();
                flag = 1;
                return;
            }
            if (anti_diagonal_sum == 8) {
                board[anti_diagonal_gap][2 - anti_diagonal_gap] = 4;
                record2();
                flag = 1;
                return;
            }
        }
        // Blocks any line with two crosses and one gap (sum 2).
        diagonal_sum = 0;
        anti_diagonal_sum = 0;
        for (byte i = 0; i < 3; i++) {
            int row_sum = 0;
            int column_sum = 0;
            for (byte j = 0; j < 3; j++) {
                row_sum += board[i][j];
                if (board[i][j] == 0) {
                    row_gap_i = i;
                    row_gap_j = j;
                }
                column_sum += board[j][i];
                if (board[j][i] == 0) {
                    column_gap_i = j;
                    column_gap_j = i;
                }
            }
            diagonal_sum += board[i][i];
            if(board[i][i] == 0)
                diagonal_gap = i;
            anti_diagonal_sum += board[i][2 - i];
            if(board[i][2 - i] == 0)
                anti_diagonal_gap = i;
            if (row_sum == 2) {
                board[row_gap_i][row_gap_j] = 4;
                repaint();
                step++;
                return;
            }
            if (column_sum == 2) {
                board[column_gap_i][column_gap_j] = 4;
                repaint();
                step++;
                return;
            }
        }
        if (diagonal_sum == 2) {
            board[diagonal_gap][diagonal_gap] = 4;
            repaint();
            step++;
            return;
        }
        if (anti_diagonal_sum == 2) {
            board[anti_diagonal_gap][2 - anti_diagonal_gap] = 4;
            repaint();
            step++;
            return;
        }
        if (step == 1) {
            // [2][2] holds a nought only when the human opened in the centre; the reply then goes
            // to corner [2][0].
            if (board[2][2] == 4) {
                board[2][0] = 4;
                repaint();
                step++;
                return;
            } else if (board[1][0] + board[2][1] == 2) {
                board[2][0] = 4;
                repaint();
                step++;
                return;
            } else if (board[0][0] + board[2][2] == 2) {
                board[2][1] = 4;
                repaint();
                step++;
                return;
            } else if (board[0][2] + board[2][0] == 2) {
                board[1][2] = 4;
                repaint();
                step++;
                return;
            } else if (board[0][2] == 0) {
                board[0][2] = 4;
                repaint();
                step++;
                return;
            } else {
                board[2][2] = 4;
                repaint();
                step++;
                return;
            }
        }
            // If nothing else applies, the first empty cell in row-major order gets the nought.
            for (byte i = 0; i < 3; i++) {
                for (byte j = 0; j < 3; j++) {
                    if (board[i][j] == 0) {
                        board[i][j] = 4;
                        repaint();
                        step++;
                        return;
                    }
                }
            }

    }

    /**
     * Human win: reads the counter stored under index 1 through DataIO and saves it plus one. It
     * does not repaint itself; it relies on the repaint keyReleased requested just before, which
     * MIDP carries out later, after myAlertIsActive is set.
     */
    void record1(){
        issue = 1;
        myAlertIsActive = true;
        dio = new DataIO();
        dio.openDataStream();
        dio.saveData(1, dio.readData(1) + 1);
        dio.closeDataStream();
    }
    /**
     * Computer win: repaints because the winning nought or cross was just placed, then increments
     * the counter under index 2.
     */
    void record2(){
        repaint();
        issue = -1;
        myAlertIsActive = true;
        dio = new DataIO();
        dio.openDataStream();
        dio.saveData(2, dio.readData(2) + 1);
        dio.closeDataStream();
    }
    /**
     * Draw: increments the counter under index 3.
     */
    void record3(){
        issue = 0;
        myAlertIsActive = true;
        dio = new DataIO();
        dio.openDataStream();
        dio.saveData(3, dio.readData(3) + 1);
        dio.closeDataStream();
    }

    /**
     * Makes this canvas the current screen as soon as it is created.
     */
    public MyCanvas() {
        Display.getDisplay(XO.getInstance()).setCurrent(this); //”станавливаем текуший Display
    }

    /**
     * A cross is the two diagonals of a figureWidth square at the cell's stored corner. A nought
     * is a full 360-degree arc inside the same square; the -1 keeps both ends inside figureWidth
     * pixels.
     */
    void drawFigure(Graphics g, int i, int j, boolean t) { // метод, рисующий в €чейках элементы крестики-нолики.
        if (t == true) { // если t - true то рисуем крестик.
            g.drawLine(figureCoordinatesX[i][j], figureCoordinatesY[i][j], figureCoordinatesX[i][j] + figureWidth - 1, figureCoordinatesY[i][j] + figureWidth - 1);
            g.drawLine(figureCoordinatesX[i][j], figureCoordinatesY[i][j] + figureWidth - 1, figureCoordinatesX[i][j] + figureWidth - 1, figureCoordinatesY[i][j]);
            /* дважды вызываем drawLine (две диагонали) дл€ отображени€ крестика */
        } else {  // иначе (t - false) рисуем ноль(окружность)
            g.drawArc(figureCoordinatesX[i][j], figureCoordinatesY[i][j], figureWidth - 1, figureWidth - 1, 0, 360);
        }
    }

    public void paint(Graphics g) {
        // Layout is computed once per game, since replay sets firstPaint back to true.
        if (firstPaint) { //≈сли фЋјƒ true (первая отрисовка)
            firstPaint = false; //”станавливаем фЋјƒ в false (повторные отрисовки не нужны)
            width = getWidth(); //ѕолучени€ ширины ("W" большое)
            height = getHeight(); //¬ысоты ("H" большое)
            color = g.getColor(); //ѕолучение текущего цвета
            smallerSide = Math.min(width, height) - 2; //„ем самой короткой сторона
            // The board is two border pixels each side plus two double separators, 8 pixels in
            // all, and the rest must split evenly into 3 cells. Example: for 240x320, 240-2=238,
            // which steps down to 236 because 228 divides by 3.
            while ((smallerSide - 8) % 3 != 0){
                smallerSide--;
            }
            // Centres the square. Continuing the example: x=120-118=2 and y=160-118=42.
            x = width / 2 - smallerSide / 2; //‘ормула: (w/2)-(a/2)
            y = height / 2 - smallerSide / 2; //‘ормула: (h/2)-(a/2)
            cellWidth = (smallerSide - 8) / 3; //Ўирина €вейки поля
            // Example: cellWidth=228/3=76, cellIndent=1520/100=15, figureWidth=76-30=46.
            cellIndent = (cellWidth * 20) / 100; //ќтступ отрисовки €вейки поля (от внутренней границы €чейки)
            figureWidth = cellWidth - (cellIndent * 2); //Ўирина элементов в €чейках (крестика/ноли)
            // заполн€ем массивы координатами отрисовки крестиков-ноликов
            figureCoordinatesX[0][0] = x + 2 + cellIndent;
            figureCoordinatesY[0][0] = y + 2 + cellIndent;

            figureCoordinatesX[0][1] = x + 4 + cellWidth + cellIndent;
            figureCoordinatesY[0][1] = y + 2 + cellIndent;

            figureCoordinatesX[0][2] = x + 6 + (cellWidth * 2) + cellIndent;
            figureCoordinatesY[0][2] = y + 2 + cellIndent;

            figureCoordinatesX[1][0] = x + 2 + cellIndent;
            figureCoordinatesY[1][0] = y + 4 + cellWidth + cellIndent;

            figureCoordinatesX[1][1] = x + 4 + cellWidth + cellIndent;
            figureCoordinatesY[1][1] = y + 4 + cellWidth + cellIndent;

            figureCoordinatesX[1][2] = x + 6 + (cellWidth * 2) + cellIndent;
            figureCoordinatesY[1][2] = y + 4 + cellWidth + cellIndent;

            figureCoordinatesX[2][0] = x + 2 + cellIndent;
            figureCoordinatesY[2][0] = y + 6 + (cellWidth * 2) + cellIndent;

            figureCoordinatesX[2][1] = x + 4 + cellWidth + cellIndent;
            figureCoordinatesY[2][1] = y + 6 + (cellWidth * 2) + cellIndent;

            figureCoordinatesX[2][2] = x + 6 + (cellWidth * 2) + cellIndent;
            figureCoordinatesY[2][2] = y + 6 + (cellWidth * 2) + cellIndent;
        }

        // The whole screen is cleared on every paint, so the grid, marks and window are fully
        // redrawn each time.
        g.setColor(255, 255, 255); //”станавливаем белый цвет отрисовки
        g.fillRect(0, 0, width, height); //«аливаем фоновый прмоугольник

        g.setColor(color); //”станавливаем обратно первоначальный цвет
        // Two nested rectangles make a 2-pixel frame at offsets 0 and 1, matching the 2 in the
        // cell offsets.
        g.drawRect(x, y, smallerSide - 1, smallerSide - 1); //–исуем прмоугольник (внешний)
        g.drawRect(x + 1, y + 1, smallerSide - 3, smallerSide - 3); //–исуем прмоугольник (внутренний)

        // Each separator is two adjacent lines, at offsets 2+cellWidth and 3+cellWidth, then
        // 4+2*cellWidth and 5+2*cellWidth.
        g.drawLine(x + 2 + cellWidth, y, x + 2 + cellWidth, y + smallerSide - 1); //–исуем первую линию слева нап.
        g.drawLine(x + 3 + cellWidth, y, x + 3 + cellWidth, y + smallerSide - 1);  //–исуем вторую линию
        g.drawLine(x + 4 + (cellWidth * 2), y, x + 4 + (cellWidth * 2), y + smallerSide - 1);  //–исуем третью линию
        g.drawLine(x + 5 + (cellWidth * 2), y, x + 5 + (cellWidth * 2), y + smallerSide - 1);  //–исуем четвертую линию

        g.drawLine(x, y + 2 + cellWidth, x + smallerSide - 1, y + 2 + cellWidth);  //–исуем первую линию сверху вниз
        g.drawLine(x, y + 3 + cellWidth, x + smallerSide - 1, y + 3 + cellWidth);  //–исуем вторую линию
        g.drawLine(x, y + 4 + (cellWidth * 2), x + smallerSide - 1, y + 4 + (cellWidth * 2));  //–исуем третью линию
        g.drawLine(x, y + 5 + (cellWidth * 2), x + smallerSide - 1, y + 5 + (cellWidth * 2));  //–исуем четвертую линию
        // Only the values 1 and 4 are drawn; 0 leaves the cell empty.
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                if (board[i][j] == 1) {  // рисуем крестики-нолики в €чейках
                    drawFigure(g, i, j, true);

                }
                else if (board[i][j] ==4) {
                    drawFigure(g, i, j, false);
                }

            }
        }
        // The result window is drawn on top of the finished board.
        if (myAlertIsActive) { //≈сли флаг запуска окна активен
            font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL); //”становка шрифта
            g.setFont(font); //”станавливаем шрифт на графический объект

            int fontHeight = font.getHeight(); //¬ысота шрифта
            int fontWidth = font.stringWidth("Replay"); //Ўирина текста кнопки (в пиксел€х)

            // These locals shadow the board's x and y, so below they mean the window corner.
            // Example: width 240 and a text width of 36 give x=(240-86)/2=77 and a window width of
            // 240-154-1=85.
            int x = (width - (fontWidth * 2 + (width % 2 == 0 ? 14 : 13))) / 2; //X-ка окошка
            int y = ((height - ((fontHeight * 2) + 6)) / 2); //Y-к окошка

            g.setColor(255, 255, 255); //“екущий цвет - белый для отрисовки окна
            // The window is two text rows tall, the message and then the buttons, plus 6 pixels of
            // padding.
            g.fillRoundRect(x, y, width - x * 2 - 1, (fontHeight * 2) + 6, 5, 5); //«ливаем под окошко фоновым цветом

            g.setColor(color); //”станавливаем цвет, который был до этого
            g.drawRoundRect(x, y, width - x * 2 - 1, (fontHeight * 2) + 6, 5, 5); //–исуем рамку окошка
            String info;

            // issue is mapped to the message: negative is a loss, positive a win, zero a draw.
            if (issue < 0) {
                info = "You Lost!";
            }
            else
            if (issue > 0){
                info = "You Win!";
            }
            else {
                info = "Draw!";
            }

            g.drawString(info, width / 2, y + 2, Graphics.HCENTER | Graphics.TOP);  // выыод информации о состо€нии игры
            // параметры: 1 - текст информации 2 - его X-ка 3 - его Y-ка 4 - "раст€гиваетс€" из центра и доступен сверху
            g.drawString("Exit", (x + (fontWidth / 2)) + 4, y + fontHeight + 5, Graphics.HCENTER | Graphics.TOP);
            // Both button boxes are sized from the width of "Replay", and they sit 4 pixels in
            // from the window's left and right edges.
            g.drawString("Replay", (width - x - (fontWidth / 2)) - 4, y + fontHeight + 5, Graphics.HCENTER | Graphics.TOP);
            // Ќиже параметры по ховеру
            if (myAlertExitIsActive) {  // ≈сли флаг myAlertExitIsActive активен - рисуем красный квадрат по ховеру дл€ Exit(красна€ рамка)
                // The selected button gets a double red frame, and the other gets a single frame
                // in the base colour.
                g.setColor(255, 0, 0); // цвет - красный
                g.drawRect(x + 2, y + fontHeight + 2, fontWidth + 4, fontHeight + 2);
                g.drawRect(x + 3, y + fontHeight + 3, fontWidth + 2, fontHeight);
                g.setColor(color);  // возвращаем исходный цвет
                g.drawRect((width - x) - fontWidth - 6, y + fontHeight + 3, fontWidth + 2, fontHeight);  // рисуем неактивный квадрат дл€ Replay
            } else {// если флаг неактивен рисуем неактивный квадрат дл€ Exit
                // Replay is selected, so its double red frame is drawn on the right.
                g.setColor(255, 0, 0); // цвет - красный
                g.drawRect((width - x) - fontWidth - 7, y + fontHeight + 2, fontWidth + 4, fontHeight + 2);// квадрат Replay делаем красным
                g.drawRect((width - x) - fontWidth - 6, y + fontHeight + 3, fontWidth + 2, fontHeight);
                g.setColor(color); // возвращаем исходный цвет
                g.drawRect(x + 3, y + fontHeight + 3, fontWidth + 2, fontHeight);// рисуем неактивный квадрат дл€ Exit
            }

        }
    }

    /**
     * Key handling has two modes: while the result window is up, only button keys work; otherwise
     * keys 1 to 9 place a mark.
     */
    public void keyReleased(int code) {  // метод позвол€ющий "кликнуть" по €чейке
        if (myAlertIsActive) {  // ≈сли окно активно
            // 4 or LEFT selects Exit, 6 or RIGHT selects Replay, and 5 or FIRE confirms the
            // selection.
            if (code == KEY_NUM4 ||
                    getGameAction(code) == LEFT) {
                myAlertExitIsActive = true;
                repaint();
            } 
            else if (code == KEY_NUM6 ||
                    getGameAction(code) == RIGHT) {
                myAlertExitIsActive = false;
                repaint();
            }
             else if (code == KEY_NUM5 ||
                    getGameAction(code) == FIRE) {
                if (myAlertExitIsActive) {
                    parentClass.quit();
                } else {
                    // Replay clears the window and the board and resets step; firstPaint makes the
                    // next paint recompute the layout.
                    myAlertIsActive = false;
                    firstPaint = true;
                    for (int i = 0; i < 3; i++) {
                        for (int j = 0; j < 3; j++) {
                            board[i][j] = 0;
                        }
                    }
                    step = 0;
                    // When flag is 1 the computer opens the new game at once with a centre cross.
                    if (flag == 1){
                        heGoFirst();
                    }
                    repaint();
                }
            }
        }
        else {  // ≈сли окно не активно
            // Keys map to cells in row-major order: KEY_NUMk is board[(k-1)/3][(k-1)%3], so 1 is
            // top-left and 9 is bottom-right.
            switch (code){
                case KEY_NUM1:
                    // A press on an occupied cell is ignored and does not trigger a reply.
                    if (board[0][0] == 0) {
                        // flag 0: the human places a cross and heGoSecond answers with a nought;
                        // otherwise the human places a nought and heGoFirst answers.
                        if (flag == 0) {
                            board[0][0] = 1;
                            repaint();
                            heGoSecond();
                            break;
                        }
                        else{
                            board[0][0] = 4;
                            repaint();
                            heGoFirst();
                        }
                    }
                    break;
                case KEY_NUM2:
                    if (board[0][1] == 0) {
                        if (flag == 0) {
                            board[0][1] = 1;
                            repaint();
                            heGoSecond();
                            break;
                        }
                        else{
                            board[0][1] = 4;
                            repaint();
                            heGoFirst();
                        }
                    }
                    break;
                case KEY_NUM3:
                    if (board[0][2] == 0) {
                        if (flag == 0) {
                            board[0][2] = 1;
                            repaint();
                            heGoSecond();
                            break;
                        }
                        else{
                            board[0][2] = 4;
                            repaint();
                            heGoFirst();
                        }
                    }
                    break;
                case KEY_NUM4:
                    if (board[1][0] == 0) {
                        if (flag == 0) {
                            board[1][0] = 1;
                            repaint();
                            heGoSecond();
                            break;
                        }
                        else {
                            board[1][0] = 4;
                            repaint();
                            heGoFirst();
                        }
                    }

                    break;
                case KEY_NUM5:
                    if (board[1][1] == 0) {
                        if (flag == 0) {
                            board[1][1] = 1;
                            repaint();
                            heGoSecond();
                            break;
                        }
                        else {
                            board[1][1] = 4;
                            repaint();
                            heGoFirst();
                        }
                    }
                    break;
                case KEY_NUM6:
                    if (board[1][2] == 0) {
                        if (flag == 0) {
                            board[1][2] = 1;
                            repaint();
                            heGoSecond();
                            break;
                        }
                        else {
                            board[1][2] = 4;
                            repaint();
                            heGoFirst();
                        }
                    }
                    break;
                case KEY_NUM7:
                    if (board[2][0] == 0) {
                        if (flag == 0) {
                            board[2][0] = 1;
                            repaint();
                            heGoSecond();
                            break;
                        }
                        else {
                            board[2][0] = 4;
                            repaint();
                            heGoFirst();
                        }
                    }
                    break;
                case KEY_NUM8:
                    if (board[2][1] == 0) {
                        if (flag == 0) {
                            board[2][1] = 1;
                            repaint();
                            heGoSecond();
                            break;
                        }
                        else {
                            board[2][1] = 4;
                            repaint();
                            heGoFirst();
                        }
                    }
                    break;
                case KEY_NUM9:
                    if (board[2][2] == 0) {
                        if (flag == 0) {
                            board[2][2] = 1;
                            repaint();
                            heGoSecond();
                            break;
                        }
                        else {
                            board[2][2] = 4;
                            repaint();
                            heGoFirst();
                        }
                    }
                    break;
            }
        }
    }
}
